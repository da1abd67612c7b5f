/*
 * Turns gesture recording files into Gesture objects holding x, y and z acceleration arrays. Each
 * file is read as one space-separated list of numbers: the first third is x, the second third is y
 * and the last third is z. prepareDatasets does this for every folder numbered 1 to
 * Constants.GESTURENUMBER under a root and returns one flat array, labelled by folder number.
 * prepareGesture parses a single file without a label, and writeToFile stores an array with Java
 * object serialization.
 */
package util;

import bean.Gesture;

import constants.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * 文件读取与预处理
 */

public class DTWPreprocess {

    /**
     * 读取每个手势类别文件夹下的样本文件，生成带标签的手势数组
     * @param url 数据集根目录，每个手势的样本位于子文件夹 1, 2, ... 中
     * @param categorySize 每个手势读取的样本个数
     * @return 所有手势样本，按类别顺序排列
     */
    public Gesture[] prepareDatasets(String url, int categorySize) {
        //存储不同的手势的文件夹路径
        String[] CategoryPath = new String[Constants.GESTURENUMBER];
        // Folder paths are the root plus 1-based numbers, e.g. "res/GestureTrainDatasets/1/", so
        // the root must end with a separator.
        for (int Category = 0; Category < Constants.GESTURENUMBER; Category++){
            CategoryPath[Category] = url + (Category + 1) + "/"; //往String array里添加每个手势的地址

        }

        String[] CateUrls = new String[categorySize];
        // Flat layout, class by class: with 5 gestures and 70 samples each, this holds 350
        // entries.
        Gesture[] gestures = new Gesture[Constants.GESTURENUMBER*categorySize];

        //读取每一个样例手势动作
        for(int i=0; i < Constants.GESTURENUMBER; i++) {
            //通过第i个文件夹路径，打开此文件夹
            File perCategoryFile = new File(CategoryPath[i]);
            //将此文件夹下的所有文件转换成数组
            File[] categoryFiles = perCategoryFile.listFiles();

            // The samples taken are the first categorySize entries of listFiles, whose order
            // java.io.File does not guarantee. A missing folder gives null and a folder with too
            // few files gives an index error, both raised outside the try.
            for (int j = 0; j < categorySize; j++){//每个手势的样本个数
                // E.g. gesture i=1, sample j=3 and categorySize 70 give index 73.
                int index = i * categorySize + j;
                gestures[index] = new Gesture();
                gestures[index].setLabel(i + 1);
                //暂存第j个文件的路径
                CateUrls[j] = categoryFiles[j].toString();

                try {
                    //读取每一个样例手势的csv数据
                    File file = new File(CateUrls[j]);
                    //通过IO流读取样例手势文件
                    BufferedReader br = new BufferedReader(new FileReader(file));
                    String str = "";
                    String textLine = br.readLine();
                    if (textLine != null)
                        str += textLine;
                    // Lines are joined with one space so the split sees a single list. Tokens must
                    // be separated by exactly one space, because an empty token or a comma-joined
                    // one makes Double.valueOf throw.
                    while ((textLine = br.readLine()) != null) {
                        str = str + " " + textLine;
                    }
                    br.close();
                    String[] strArray = str.split(" ");   //strArray是一个string array，每个string是csv的每个单个数
                    int length = strArray.length;   //样例手势文件表示的数据长度
                    //初始化每一个double array的长度
                    double[] xValues = new double[length / 3];
                    double[] yValues = new double[length / 3];
                    double[] zValues = new double[length / 3];
                    // Leftover tokens are dropped: 10 tokens give 3 values per axis, read from
                    // positions 0-2, 3-5 and 6-8, and token 9 is skipped. An empty file gives
                    // empty arrays.
                    for (int t = 0; t < length / 3; t++) {
                        //将对应字符串    [加速度,..., 加速度 ... 加速度] 转换成对应的十进制加速度
                        xValues[t] = Double.valueOf(strArray[t]);
                        yValues[t] = Double.valueOf(strArray[length / 3 + t]);
                        zValues[t] = Double.valueOf(strArray[2 * length / 3 + t]);
                    }

                    gestures[index].setAccelX(xValues);
                    gestures[index].setAccelY(yValues);
                    gestures[index].setAccelZ(zValues);

                } catch (Exception e) {
                    // A file that can't be read or parsed stops the run, so no labelled Gesture
                    // without acceleration data is left in the array.
                    throw new RuntimeException("Cannot read " + CateUrls[j], e);
                }
            }
        }

        return gestures;
    }


    /**
     * Failures, including a Gesture that cannot be serialized, are printed rather than thrown, so
     * callers cannot tell whether the file was written.
     */
    public void writeToFile(Gesture[] gestures, String fileURL){
        File file = new File(fileURL);
        try {
            FileOutputStream out = new FileOutputStream(file);
            ObjectOutputStream objOut = new ObjectOutputStream(out);
            objOut.writeObject(gestures);
            objOut.flush();
            objOut.close();
            System.out.println("Write Object Success!");
        } catch (IOException e) {
            System.out.println("Write Object failed!");
            e.printStackTrace();
        }
    }


    /**
     * The returned Gesture has no label set.
     */
    public Gesture prepareGesture(String gestureFilePath) {

        Gesture gesture = new Gesture();
        try {


            File file = new File(gestureFilePath);
            //通过IO流读取样例手势文件
            BufferedReader br = new BufferedReader(new FileReader(file));
            String str = "";
            String textLine = br.readLine();
            if (textLine != null)
                str += textLine;
            while ((textLine = br.readLine()) != null) {
                str = str + " " + textLine;
            }
            br.close();
            String[] strArray = str.split(" ");   //strArray是一个string array，每个string是csv的每个单个数
            int length = strArray.length;   //样例手势文件表示的数据长度
            System.out.println(length);
            //初始化每一个double array的长度
            double[] xValues = new double[length / 3];
            double[] yValues = new double[length / 3];
            double[] zValues = new double[length / 3];
            for (int t = 0; t < length / 3; t++) {
                //将对应字符串    [加速度,..., 加速度 ... 加速度] 转换成对应的十进制加速度
                xValues[t] = Float.valueOf(strArray[t]);
                yValues[t] = Float.valueOf(strArray[length / 3 + t]);
                zValues[t] = Float.valueOf(strArray[2 * length / 3 + t]);
            }

            System.out.println(xValues[0]);
            System.out.println(length/3);
            // With fewer than three tokens this index is -1, so the exception is rethrown as a
            // RuntimeException.
            System.out.println(zValues[length/3 - 1]);

            gesture.setAccelX(xValues);
            gesture.setAccelY(yValues);
            gesture.setAccelZ(zValues);

        } catch (Exception e) {
            // A read or parse failure is thrown instead of returning an empty Gesture.
            throw new RuntimeException("Cannot read " + gestureFilePath, e);
        }
        return gesture;
    }

}
