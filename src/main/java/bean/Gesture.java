/*
 * Holds one gesture sample: an integer class label and three parallel arrays of acceleration
 * readings for the X, Y and Z axes. It is Serializable, so whole Gesture arrays can go through
 * Java object streams.
 */
package bean;

import java.io.Serializable;

/**
 * 一个手势样本：标签与三轴加速度
 */
public class Gesture implements Serializable {

    //手势类别，从1开始
    private int label;

    //三轴加速度
    private double[] accelX;
    private double[] accelY;
    private double[] accelZ;

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public double[] getAccelX() {
        // Returns the stored array itself, not a copy, so a caller's edits change this sample.
        return accelX;
    }

    public void setAccelX(double[] accelX) {
        this.accelX = accelX;
    }

    public double[] getAccelY() {
        return accelY;
    }

    public void setAccelY(double[] accelY) {
        this.accelY = accelY;
    }

    public double[] getAccelZ() {
        return accelZ;
    }

    public void setAccelZ(double[] accelZ) {
        this.accelZ = accelZ;
    }
}
