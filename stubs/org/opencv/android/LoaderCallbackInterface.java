// Stand-in for OpenCV Android SDK's LoaderCallbackInterface: the status code and callback the scanner uses.
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;

    void onManagerConnected(int status);
}
