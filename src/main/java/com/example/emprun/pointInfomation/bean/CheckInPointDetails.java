/*
 * Plain holder for one check-in point's map coordinates, address, price, households, photo,
 * limits, opening time, advertising content and operation type, with no serialization annotations.
 */
package com.example.emprun.pointInfomation.bean;

/**
 * 签点中点细信息
 */

public class CheckInPointDetails {
    public double latitude;
    public double longitude;
    public String address;
    public String estatePrice;
    public String houseHolds;
    public String smallPhoto;
    public String limContent;
    public String openedTimeString;
    public String advertiseContent;
    public String operationType;
}
