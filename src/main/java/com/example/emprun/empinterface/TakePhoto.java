/*
 * Callback contract for requesting a new photo and for showing or deleting an existing photo by
 * position.
 */
package com.example.emprun.empinterface;

public interface TakePhoto {

    void takePhoto();

    void showPhoto(int position);

    void deletePhoto(int position);
}
