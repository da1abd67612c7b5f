/*
 * Classifies one gesture recording with a libsvm C-SVC model. Each call reloads the training set
 * through DTWPreprocess and stores it in the shared static Constants.TRAINGESTURES. It turns every
 * training gesture into a 12-value statistics vector, trains an RBF model on those vectors, then
 * loads the file to classify, builds its vector the same way and returns the predicted label.
 * Nothing is cached, so every prediction retrains from scratch.
 */
package classifier;

import bean.Gesture;

import constants.Constants;

import libsvm.svm;
import libsvm.svm_model;
import libsvm.svm_node;
import libsvm.svm_parameter;
import libsvm.svm_problem;

import util.DTWPreprocess;

/**
 * 用libSVM对手势分类
 */

public class SVMClassifier {

    /**
     * 用训练集训练C-SVC模型，预测一个手势文件属于哪个手势
     * @param gestureFilePath 待预测的手势文件
     * @return 手势类别，即训练集中手势文件夹的编号
     */
    public int rfFeaturePredict(String gestureFilePath) {
        DTWPreprocess preprocess = new DTWPreprocess();
        // Overwrites the shared static array; the returned class is whichever label
        // prepareDatasets put on these gestures.
        Constants.TRAINGESTURES = preprocess.prepareDatasets(Constants.trainPath, Constants.TRAINCATEGORYSIZE);

        //每个训练手势一个特征向量与标签
        svm_problem problem = new svm_problem();
        problem.l = Constants.TRAINGESTURES.length;
        problem.x = new svm_node[problem.l][];
        problem.y = new double[problem.l];
        for (int i = 0; i < problem.l; i++) {
            problem.x[i] = rfFeature(Constants.TRAINGESTURES[i]);
            problem.y[i] = Constants.TRAINGESTURES[i].getLabel();
        }

        svm_parameter param = new svm_parameter();
        param.svm_type = svm_parameter.C_SVC;
        param.kernel_type = svm_parameter.RBF;
        // gamma is one over the feature count, here 1/12; an empty training set throws at
        // problem.x[0].
        param.gamma = 1.0 / problem.x[0].length;
        param.C = 1;
        param.cache_size = 100;
        param.eps = 1e-3;
        param.shrinking = 1;

        //不打印libSVM的训练过程
        svm.svm_set_print_string_function(s -> { });
        svm_model model = svm.svm_train(problem, param);

        Gesture gesture = preprocess.prepareGesture(gestureFilePath);
        // svm_predict returns the label as a double, and the cast is exact because every training
        // label is an int.
        return (int) svm.svm_predict(model, rfFeature(gesture));
    }

    /**
     * 特征：每个轴的均值、标准差、最小值、最大值，长度固定为12
     */
    private svm_node[] rfFeature(Gesture gesture) {
        double[][] axes = {gesture.getAccelX(), gesture.getAccelY(), gesture.getAccelZ()};
        // Nodes are laid out axis by axis, four stats each, with 1-based indices: Y's std has a=1,
        // k=1, giving index 1*4+1+1 = 6.
        svm_node[] nodes = new svm_node[axes.length * 4];
        for (int a = 0; a < axes.length; a++) {
            double sum = 0, sumSquare = 0;
            double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
            for (double v : axes[a]) {
                sum += v;
                sumSquare += v * v;
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
            double mean = sum / axes[a].length;
            // Population variance as mean of squares minus squared mean, clamped at 0 because
            // rounding can make it slightly negative for a near-constant axis; an empty axis gives
            // a NaN mean from 0/0.
            double std = Math.sqrt(Math.max(0, sumSquare / axes[a].length - mean * mean));
            double[] values = {mean, std, min, max};
            for (int k = 0; k < values.length; k++) {
                nodes[a * 4 + k] = new svm_node();
                nodes[a * 4 + k].index = a * 4 + k + 1;
                nodes[a * 4 + k].value = values[k];
            }
        }
        return nodes;
    }
}
