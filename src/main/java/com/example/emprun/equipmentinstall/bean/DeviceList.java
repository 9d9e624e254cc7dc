package com.example.emprun.equipmentinstall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The device slots of a sign order (cylinderInstall/deviceList, cylinderInstallCheck/deviceList),
 * with the counts of each tab.
 */
public class DeviceList implements Serializable {

    public int unAllotNum;
    public int unInstallNum;
    public int installNum;
    public int unCheckNum;
    public int checkNum;
    public List<Device> list;

    public static class Device implements Serializable {
        private String id;
        private String taskId;
        private String taskDefKey;
        private String procInsId;
        private String deviceNum;
        private String deviceLocation;
        private String finalDeviceLocation;
        private String leftPhotoSpot;
        private String frontPhotoSpot;
        private String rightPhotoSpot;
        private String checkTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskDefKey() {
            return taskDefKey;
        }

        public void setTaskDefKey(String taskDefKey) {
            this.taskDefKey = taskDefKey;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }

        public String getDeviceNum() {
            return deviceNum;
        }

        public void setDeviceNum(String deviceNum) {
            this.deviceNum = deviceNum;
        }

        public String getDeviceLocation() {
            return deviceLocation;
        }

        public void setDeviceLocation(String deviceLocation) {
            this.deviceLocation = deviceLocation;
        }

        public String getFinalDeviceLocation() {
            return finalDeviceLocation;
        }

        public void setFinalDeviceLocation(String finalDeviceLocation) {
            this.finalDeviceLocation = finalDeviceLocation;
        }

        public String getLeftPhotoSpot() {
            return leftPhotoSpot;
        }

        public void setLeftPhotoSpot(String leftPhotoSpot) {
            this.leftPhotoSpot = leftPhotoSpot;
        }

        public String getFrontPhotoSpot() {
            return frontPhotoSpot;
        }

        public void setFrontPhotoSpot(String frontPhotoSpot) {
            this.frontPhotoSpot = frontPhotoSpot;
        }

        public String getRightPhotoSpot() {
            return rightPhotoSpot;
        }

        public void setRightPhotoSpot(String rightPhotoSpot) {
            this.rightPhotoSpot = rightPhotoSpot;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }
    }
}
