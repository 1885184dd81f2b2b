/*
 * Runs AudioEngine on small 16-bit WAV files written into a temporary folder, each filled with one
 * constant sample value. The results are read back with AudioSystem to check durations, the kept
 * range of an extract, fade levels, and that conversion keeps the frame count. Bad arguments are
 * expected to raise IllegalArgumentException.
 */
package com.dorrato.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AudioEngineTest {
    /**
     * Progress sink that ignores every update.
     */
    private static final AudioEngine.Progress SILENT = new AudioEngine.Progress() {
        public void update(int percent, String message) { }
    };

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Écrit un WAV 16 bits dont chaque échantillon vaut value. */
    private File wav(String name, float rate, int channels, int frames, short value) throws Exception {
        // Signed little-endian PCM, 2 bytes per channel per frame, so 16000 mono frames take 32000
        // bytes.
        AudioFormat f = new AudioFormat(rate, 16, channels, true, false);
        byte[] data = new byte[frames * f.getFrameSize()];
        // Each sample is written low byte first; for example, 1000 (0x03E8) gives 0xE8 and then
        // 0x03.
        for (int i = 0; i < data.length; i += 2) {
            data[i] = (byte) value;
            data[i + 1] = (byte) (value >> 8);
        }
        File file = tmp.newFile(name);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), f, frames), AudioFileFormat.Type.WAVE, file);
        return file;
    }

    @Test
    public void durationIsFramesOverRate() throws Exception {
        // 16000 frames at 8000 Hz is 16000 / 8000 = 2 seconds.
        assertEquals(2.0, AudioEngine.duration(wav("a.wav", 8000, 1, 16000, (short) 0)), 1e-9);
    }

    @Test
    public void concatenateAddsDurationsAcrossRatesAndChannels() throws Exception {
        File out = new File(tmp.getRoot(), "out.wav");
        // 44100 frames at 44100 Hz is 1 s and 11025 frames at 22050 Hz is 0.5 s, so the joined
        // file should last 1.5 s, within 0.01 s.
        AudioEngine.concatenate(wav("a.wav", 44100, 2, 44100, (short) 100), wav("b.wav", 22050, 1, 11025, (short) 100),
                                out, AudioFileFormat.Type.WAVE, SILENT);
        assertEquals(1.5, AudioEngine.duration(out), 0.01);
    }

    @Test
    public void extractKeepsTheSelectionAndRefusesBadBounds() throws Exception {
        File in = wav("a.wav", 8000, 1, 16000, (short) 100);
        File out = new File(tmp.getRoot(), "out.wav");
        // Keeping 0.5 s to 1.25 s of the 2 s file leaves 0.75 s.
        AudioEngine.extract(in, out, 0.5, 1.25, AudioFileFormat.Type.WAVE, SILENT);
        assertEquals(0.75, AudioEngine.duration(out), 1e-9);
        // An empty range, a reversed range and a range past the 2 s end must each throw.
        for (double[] bounds : new double[][]{{1, 1}, {1, 0.5}, {3, 4}}) {
            try {
                AudioEngine.extract(in, out, bounds[0], bounds[1], AudioFileFormat.Type.WAVE, SILENT);
                fail("Bornes acceptées : " + bounds[0] + " - " + bounds[1]);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void fadeSilencesTheEndsAndKeepsTheMiddle() throws Exception {
        File in = wav("a.wav", 8000, 1, 8000, (short) 1000);
        File out = new File(tmp.getRoot(), "out.wav");
        // A 0.25 s fade at 8000 Hz spans 2000 frames at each end, so frames 0 and 7999 are
        // expected at 0 and the middle frame 4000 at 1000.
        AudioEngine.fade(in, out, 0.25, 0.25, AudioFileFormat.Type.WAVE, SILENT);
        AudioInputStream result = AudioSystem.getAudioInputStream(out);
        byte[] data = new byte[8000 * 2];
        assertEquals(data.length, result.read(data));
        result.close();
        assertEquals(0, sample(data, 0));
        assertEquals(1000, sample(data, 4000));
        assertEquals(0, sample(data, 7999));
        try {
            AudioEngine.fade(in, out, -1, 0, AudioFileFormat.Type.WAVE, SILENT);
            fail("Fondu négatif accepté");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void convertFormatWritesAiffAndAuWithTheSameFrames() throws Exception {
        File in = wav("a.wav", 8000, 2, 4000, (short) 100);
        // The 4000 stereo frames are written as AIFF and as AU, and each header must report the
        // requested type and the same frame count.
        for (String ext : new String[]{"aiff", "au"}) {
            File out = new File(tmp.getRoot(), "out." + ext);
            AudioEngine.convertFormat(in, out, AudioEngine.typeFor(ext), SILENT);
            AudioFileFormat read = AudioSystem.getAudioFileFormat(out);
            assertSame(AudioEngine.typeFor(ext), read.getType());
            assertEquals(4000, read.getFrameLength());
        }
        // typeFor is expected to ignore case and to map both wav and null to WAVE.
        assertSame(AudioFileFormat.Type.AIFF, AudioEngine.typeFor("AIF"));
        assertSame(AudioFileFormat.Type.WAVE, AudioEngine.typeFor("wav"));
        assertSame(AudioFileFormat.Type.WAVE, AudioEngine.typeFor(null));
    }

    /**
     * The low byte is masked to 0..255 and the shifted high byte keeps its sign, which rebuilds
     * the signed sample.
     */
    private static int sample(byte[] data, int frame) {
        return (short) ((data[frame * 2] & 0xff) | (data[frame * 2 + 1] << 8));
    }
}
