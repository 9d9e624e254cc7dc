/*
 * Declares an empty serializable type with no fields, so its instances carry no data.
 */
package com.example.emprun.property.change.complete_add;

import java.io.Serializable;

public class EquipChangeListEntity implements Serializable {
}
