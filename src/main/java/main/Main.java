/*
 * Passes the first command-line argument to rfFeaturePredict and prints the returned index.
 */
package main;

import classifier.SVMClassifier;

public class Main {
    public static void main(String[] args) {
        SVMClassifier svmClassifier = new SVMClassifier();
        int res = svmClassifier.rfFeaturePredict(args[0]);
        System.out.println("Action Index : " + res);
    }
}
