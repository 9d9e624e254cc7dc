/*
 * Serializable holder for a single selection flag, isSelect.
 */
package com.example.emprun.property.change.parts_add;

import java.io.Serializable;

public class PartsAddSelectEquipGroupEntity implements Serializable {
    public boolean isSelect;
}
