/*
 * Callbacks reporting a photo upload's start, success with its URL, and completion.
 */
package com.example.emprun.property.change;

public interface UploadPhotoListener {
    void onSuccess(String url);

    void onStart();

    void onComplete();
}
