// Stand-in for the auto image slider library (not served here): shows the current page and cycles.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
