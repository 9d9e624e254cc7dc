/*
 * Holds one name and value pair through getters and setters. Unlike its package neighbours, it
 * does not implement Serializable.
 */
package com.example.emprun.property.change.execute_operation;

public class DebugContentEntity  {
    private String debugName;
    private String debugValue;
    public String getDebugName() {
        return debugName;
    }
    public void setDebugName(String debugName) {
        this.debugName = debugName;
    }
    public String getDebugValue() {
        return debugValue;
    }
    public void setDebugValue(String debugValue) {
        this.debugValue = debugValue;
    }
}
