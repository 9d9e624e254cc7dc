/*
 * Plain holder of one name and value string pair, with no behavior.
 */
package com.example.emprun.property.change.check_accept;

public class CheckAcceptKeyValueEntity {

    public String name;
    public String value;
}
