/*
 * Checks end to end that SVMClassifier names the gesture of a recording it has not seen. Five
 * folders named 1 to 5, each holding four synthetic recordings, are written to a temporary
 * directory. The static training path and category size are pointed at them, and then one new
 * recording per gesture must come back as that gesture's number.
 */
package classifier;

import static org.junit.Assert.assertEquals;

import constants.Constants;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SVMClassifierTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A fixed seed keeps lengths, noise and therefore the trained model the same on every run.
     */
    private final Random random = new Random(7);

    //手势g：X为幅度g的正弦，Y在g附近，Z在-g附近；长度各不相同
    private void writeRecording(File file, int g) throws Exception {
        // Each file holds the X block, then Y, then Z, one number per line, each 10 to 19 values
        // long.
        int length = 10 + random.nextInt(10);
        StringBuilder numbers = new StringBuilder();
        for (int t = 0; t < length; t++) {
            numbers.append(g * Math.sin(t)).append('\n');
        }
        for (int t = 0; t < length; t++) {
            // Y's mean near g and Z's near -g differ between classes, so the mean features alone
            // can separate the five gestures.
            numbers.append(g + 0.1 * random.nextGaussian()).append('\n');
        }
        for (int t = 0; t < length; t++) {
            numbers.append(-g + 0.1 * random.nextGaussian()).append('\n');
        }
        Files.writeString(file.toPath(), numbers);
    }

    @Test
    public void rfFeaturePredictNamesTheGestureOfANewRecording() throws Exception {
        for (int g = 1; g <= 5; g++) {
            File folder = tmp.newFolder(String.valueOf(g));
            for (int j = 0; j < 4; j++) {
                writeRecording(new File(folder, j + ".txt"), g);
            }
        }
        Constants.trainPath = tmp.getRoot().getPath() + "/";
        // Matches the four recordings written into each folder.
        Constants.TRAINCATEGORYSIZE = 4;

        for (int g = 1; g <= 5; g++) {
            File recording = new File(tmp.getRoot(), "new" + g + ".txt");
            writeRecording(recording, g);
            assertEquals(g, new SVMClassifier().rfFeaturePredict(recording.getPath()));
        }
    }
}
