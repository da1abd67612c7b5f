/*
 * Holds static, mutable settings shared across the program: the number of gesture classes, samples
 * per class for training and testing, dataset folders, libSVM file paths and two Gesture arrays.
 */
package constants;

import bean.Gesture;

public class Constants {

    //手势个数
    public static int GESTURENUMBER = 5;

    //每个手势有多少样本
    public static int TRAINCATEGORYSIZE = 70;
    public static int TESTCATEGORYSIZE = 2;

    //数据文件路径
    public static String trainPath = "res/GestureTrainDatasets/";
    public static String testPath = "res/GestureTestDatasets/";

    //libSVM文件路径（训练集）
    public static String svmTrainPath = "src/svmfile/train1.txt";

    //libSVM文件路径（测试集）
    public static String svmTestPath = "src/svmfile/train2.txt";

    //libSVM文件路径（rf特征字符串）
    public static String trainRFStrPath = "src/svmfile/trainRFStr.txt";

    //libSVM结果文件路径
    public static String outPath = "src/svmfile/out_r.txt";

    /**
     * Both arrays start null and are not filled in this class.
     */
    public static Gesture[] TRAINGESTURES;

    public static Gesture[] TESTGESTURES;

}
