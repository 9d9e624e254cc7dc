/*
 * Pairs a number string with a selection flag, which starts false.
 */
package com.example.emprun.property.change.parts_reduce;

public class PartReduceScanEntity {
    public String no;
    public boolean isSelect;
}
