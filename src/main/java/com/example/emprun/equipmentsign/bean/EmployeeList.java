/*
 * JSON model of a counted list of employees. Fastjson maps each field by the name given in its
 * JSONField annotation, and Serializable lets instances go through Java serialization.
 */
package com.example.emprun.equipmentsign.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class EmployeeList implements Serializable {
    @JSONField(name = "count")
    public int count;
    @JSONField(name = "list")
    public List<Employee> list;

    public static class Employee implements Serializable {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "mobile")
        public String mobile;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "no")
        public String no;

        /**
         * Stays false when the JSON has no isNewRecord key.
         */
        @JSONField(name = "isNewRecord")
        public boolean isNewRecord = false;
    }
}
