/*
 * Static fields shared between screens: scan ids, scanned cabinets, a change reason and a flag.
 * Each value lasts until it is overwritten or the process ends.
 */
package com.example.emprun.utils;

import com.example.emprun.property.change.entity.EquipChangeReasonEntity;
import com.example.emprun.property.change.entity.MainCabinetList;

import java.util.List;

public class GlobleUtils {
    public static boolean isHas=false;

    public static String reduceScanIds;

    public static List<MainCabinetList.MainCabinet> reduceScanPropertyList;

    public static EquipChangeReasonEntity equipChangeReasonEntity;
}
