/*
 * Callback contract for a list that reports a child selection by group and child position, edited
 * text for a group, and a group deletion.
 */
package com.example.emprun.empinterface;

public interface Cooperate {

    void getChildViewPlace(String code,int position,int childPosition,String childCode);

    void getEdiText(String editText,int groupPosition,String code);

    void deleteItem(int groupPosition);
}
