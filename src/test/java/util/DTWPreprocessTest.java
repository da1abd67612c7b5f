/*
 * Tests DTWPreprocess on a small dataset built in a temporary folder: five folders named 1 to 5,
 * each with two identical files of six numbers. The checks are that prepareDatasets labels
 * gestures by folder, keeps folder order and splits each file into X, Y and Z thirds. A Gesture
 * array saved by writeToFile must read back unchanged through an ObjectInputStream. A non-numeric
 * line or a missing file must raise a RuntimeException.
 */
package util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import bean.Gesture;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DTWPreprocessTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final DTWPreprocess preprocess = new DTWPreprocess();

    //5个手势文件夹，每个2个文件；文件夹c的文件为 10c+1 ... 10c+6，每行一个数
    private String writeDataset() throws Exception {
        for (int c = 1; c <= 5; c++) {
            File folder = tmp.newFolder(String.valueOf(c));
            StringBuilder numbers = new StringBuilder();
            for (int k = 1; k <= 6; k++) {
                // Folder 2's file reads 21 to 26, so X should be 21,22, Y 23,24 and Z 25,26.
                numbers.append(10 * c + k).append('\n');
            }
            Files.writeString(new File(folder, "a.txt").toPath(), numbers);
            Files.writeString(new File(folder, "b.txt").toPath(), numbers);
        }
        // Returned with a trailing separator; the failure test appends a folder name to it
        // directly.
        return tmp.getRoot().getPath() + "/";
    }

    @Test
    public void prepareDatasetsLabelsByFolderAndSplitsIntoThirds() throws Exception {
        Gesture[] gestures = preprocess.prepareDatasets(writeDataset(), 2);

        // Five folders times the two files per folder passed above gives 10 gestures.
        assertEquals(10, gestures.length);
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 2; j++) {
                // Index i*2+j must be file j of folder i+1, so the test also fixes
                // folder-by-folder ordering.
                Gesture gesture = gestures[i * 2 + j];
                // For i = 0 the base is 10, giving expected X {11,12}, Y {13,14} and Z {15,16}.
                double base = 10 * (i + 1);
                assertEquals(i + 1, gesture.getLabel());
                assertArrayEquals(new double[] {base + 1, base + 2}, gesture.getAccelX(), 0);
                assertArrayEquals(new double[] {base + 3, base + 4}, gesture.getAccelY(), 0);
                assertArrayEquals(new double[] {base + 5, base + 6}, gesture.getAccelZ(), 0);
            }
        }
    }

    @Test
    public void writeToFileSavesDatasetThatReadsBack() throws Exception {
        Gesture[] gestures = preprocess.prepareDatasets(writeDataset(), 2);
        File saved = new File(tmp.getRoot(), "gestures.ser");

        preprocess.writeToFile(gestures, saved.getPath());

        // Reading the file directly pins the saved format to one serialized Gesture array.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(saved))) {
            Gesture[] read = (Gesture[]) in.readObject();
            assertEquals(gestures.length, read.length);
            for (int i = 0; i < gestures.length; i++) {
                assertEquals(gestures[i].getLabel(), read[i].getLabel());
                assertArrayEquals(gestures[i].getAccelX(), read[i].getAccelX(), 0);
                assertArrayEquals(gestures[i].getAccelY(), read[i].getAccelY(), 0);
                assertArrayEquals(gestures[i].getAccelZ(), read[i].getAccelZ(), 0);
            }
        }
    }

    @Test
    public void unreadableFilesThrowInsteadOfGivingGesturesWithoutData() throws Exception {
        String root = writeDataset();
        // Replaces one file in folder 3 with a line that is not a number.
        Files.writeString(new File(root + "3", "a.txt").toPath(), "1\nx\n2\n");
        String missing = new File(tmp.getRoot(), "missing.txt").getPath();

        // Loading the whole dataset must fail rather than return a gesture lacking its arrays.
        assertThrows(RuntimeException.class, () -> preprocess.prepareDatasets(root, 2));
        assertThrows(RuntimeException.class, () -> preprocess.prepareGesture(missing));
    }
}
