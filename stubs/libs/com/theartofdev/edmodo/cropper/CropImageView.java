// Stand-in for Android-Image-Cropper's CropImageView (not served here): only its Guidelines enum,
// which the app passes to CropImage.ActivityBuilder.setGuidelines.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }
}
