/*
 * Edits audio through Java Sound: it reads a duration, joins two files, extracts a time range,
 * applies fades and converts formats. Each editing operation opens its input, converts it with
 * convert to the 16-bit signed little-endian PCM layout built by pcm, and wraps the result in an
 * AudioInputStream. It then checks with ensureWritable that the JRE can write the chosen file
 * type, writes the file with AudioSystem.write, and closes every stream in a finally block.
 * Progress is reported at fixed percentages, not in proportion to the work done.
 */
package com.dorrato.engine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * Opérations d'édition exécutées entièrement en Java, sur le tampon PCM.
 * Les formats disponibles dépendent de la distribution Java utilisée.
 */
public final class AudioEngine {
    /**
     * Only static operations exist, so no instance is ever created.
     */
    private AudioEngine() {}

    /**
     * Receives a percentage from 0 to 100 and a message shown to the user.
     */
    public interface Progress {
        void update(int percent, String message);
    }

    public static double duration(File file) throws Exception {
        AudioFileFormat aff = AudioSystem.getAudioFileFormat(file);
        AudioFormat f = aff.getFormat();
        // Unknown lengths and rates are reported as NOT_SPECIFIED (-1), so 0 is returned instead
        // of a negative or meaningless value.
        if (aff.getFrameLength() <= 0 || f.getFrameRate() <= 0) return 0;
        // For example, 441000 frames at 44100 frames per second give 10.0 seconds.
        return aff.getFrameLength() / f.getFrameRate();
    }

    public static void concatenate(File first, File second, File out, AudioFileFormat.Type type,
                                   Progress progress) throws Exception {
        progress.update(5, "Lecture du premier fichier...");
        AudioInputStream a = null;
        AudioInputStream b = null;
        AudioInputStream bp = null;
        AudioInputStream joined = null;
        try {
            a = AudioSystem.getAudioInputStream(first);
            b = AudioSystem.getAudioInputStream(second);
            // The first file's rate and channel count decide the output format, and the second
            // file must be convertible to it.
            AudioFormat target = pcm(a.getFormat());
            a = convert(a, target);
            bp = convert(b, target);
            // If either length is unknown, the total becomes NOT_SPECIFIED.
            long frames = safeAdd(a.getFrameLength(), bp.getFrameLength());
            // SequenceInputStream reads a to its end and then continues with bp.
            joined = new AudioInputStream(new SequenceInputStream(a, bp), target, frames);
            progress.update(45, "Concaténation en cours...");
            ensureWritable(type, joined);
            AudioSystem.write(joined, type, out);
            progress.update(100, "Concaténation terminée");
        } finally {
            // b is closed separately because convert may wrap it in a new stream held in bp.
            close(joined);
            close(bp);
            close(b);
            close(a);
        }
    }

    public static void extract(File input, File out, double startSeconds, double endSeconds,
                               AudioFileFormat.Type type, Progress progress) throws Exception {
        // Rejects a negative start and a range whose end is not after its start.
        if (startSeconds < 0 || endSeconds <= startSeconds) {
            throw new IllegalArgumentException("La fin doit être postérieure au début.");
        }
        AudioInputStream in = null;
        AudioInputStream raw = null;
        AudioInputStream selection = null;
        try {
            in = AudioSystem.getAudioInputStream(input);
            AudioFormat f = pcm(in.getFormat());
            raw = convert(in, f);
            // At 44100 Hz, a start of 1.5 s gives frame 66150, and the range 1.5 to 3.0 s gives
            // 66150 frames.
            long startFrame = Math.round(startSeconds * f.getFrameRate());
            long frameCount = Math.round((endSeconds - startSeconds) * f.getFrameRate());
            // This check runs only when the length is known; otherwise a start beyond the data
            // makes skipFully throw EOFException.
            if (raw.getFrameLength() >= 0 && startFrame >= raw.getFrameLength()) {
                throw new IllegalArgumentException("Le début dépasse la durée du fichier.");
            }
            // The offset is in bytes: 66150 frames × 4 bytes for stereo 16-bit gives 264600.
            skipFully(raw, startFrame * f.getFrameSize());
            if (raw.getFrameLength() >= 0) {
                // Clamps the count to the frames left, so a 100000-frame file starting at 66150
                // yields at most 33850 frames.
                frameCount = Math.min(frameCount, raw.getFrameLength() - startFrame);
            }
            selection = new AudioInputStream(new LimitedInputStream(raw, frameCount * f.getFrameSize()),
                                             f, frameCount);
            progress.update(50, "Extraction en cours...");
            ensureWritable(type, selection);
            AudioSystem.write(selection, type, out);
            progress.update(100, "Extrait créé");
        } finally {
            close(selection);
            close(raw);
            close(in);
        }
    }

    public static void fade(File input, File out, double fadeInSeconds, double fadeOutSeconds,
                            AudioFileFormat.Type type, Progress progress) throws Exception {
        if (fadeInSeconds < 0 || fadeOutSeconds < 0) {
            throw new IllegalArgumentException("Les durées de fondu doivent être positives.");
        }
        AudioInputStream in = null;
        AudioInputStream pcm = null;
        AudioInputStream result = null;
        try {
            in = AudioSystem.getAudioInputStream(input);
            AudioFormat f = pcm(in.getFormat());
            pcm = convert(in, f);
            // The whole decoded file is held in memory so the gain can be applied in place.
            byte[] data = readAll(pcm);
            int frameSize = f.getFrameSize();
            // Integer division drops any trailing partial frame.
            long frames = data.length / frameSize;
            // Both fade lengths are capped at the file length, so the two ramps may overlap.
            long inFrames = Math.min(frames, Math.round(fadeInSeconds * f.getFrameRate()));
            long outFrames = Math.min(frames, Math.round(fadeOutSeconds * f.getFrameRate()));
            progress.update(30, "Application des fondus...");
            applyGain(data, f, frames, inFrames, outFrames);
            result = new AudioInputStream(new ByteArrayInputStream(data), f, frames);
            ensureWritable(type, result);
            AudioSystem.write(result, type, out);
            progress.update(100, "Fondus appliqués");
        } finally {
            close(result);
            close(pcm);
            close(in);
        }
    }

    public static void convertFormat(File input, File out, AudioFileFormat.Type type,
                                     Progress progress) throws Exception {
        AudioInputStream in = null;
        AudioInputStream converted = null;
        try {
            in = AudioSystem.getAudioInputStream(input);
            // The container changes, but the samples are always re-encoded as 16-bit PCM.
            converted = convert(in, pcm(in.getFormat()));
            progress.update(45, "Conversion en cours...");
            ensureWritable(type, converted);
            AudioSystem.write(converted, type, out);
            progress.update(100, "Conversion terminée");
        } finally {
            close(converted);
            close(in);
        }
    }

    /**
     * The comparison ignores case, and any other value, including null, falls back to WAVE.
     */
    public static AudioFileFormat.Type typeFor(String extension) {
        if ("aiff".equalsIgnoreCase(extension) || "aif".equalsIgnoreCase(extension)) {
            return AudioFileFormat.Type.AIFF;
        }
        if ("au".equalsIgnoreCase(extension)) return AudioFileFormat.Type.AU;
        return AudioFileFormat.Type.WAVE;
    }

    private static AudioFormat pcm(AudioFormat src) {
        // Unspecified values (-1) fall back to 44100 Hz and 2 channels.
        float rate = src.getSampleRate() > 0 ? src.getSampleRate() : 44100f;
        int channels = src.getChannels() > 0 ? src.getChannels() : 2;
        // Each frame holds 2 bytes per channel, so mono gives 2 bytes and stereo 4.
        return new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, rate, 16,
                               channels, channels * 2, rate, false);
    }

    private static AudioInputStream convert(AudioInputStream in, AudioFormat target) {
        // The stream is returned unchanged when it already matches, so no extra conversion layer
        // is added.
        if (in.getFormat().matches(target)) return in;
        if (!AudioSystem.isConversionSupported(target, in.getFormat())) {
            throw new IllegalArgumentException(
                "Format audio non convertible par Java Sound : " + in.getFormat());
        }
        return AudioSystem.getAudioInputStream(target, in);
    }

    /**
     * Applies linear ramps: with inFrames 4 the first frames get gains 0, 0.25, 0.5 and 0.75, and
     * the fade-out ends at gain 0 on the last frame. Where both ramps cover a frame, the smaller
     * gain wins.
     */
    private static void applyGain(byte[] data, AudioFormat f, long frames, long inFrames, long outFrames) {
        int channels = f.getChannels();
        int frameSize = f.getFrameSize();
        for (long frame = 0; frame < frames; frame++) {
            double gain = 1;
            if (inFrames > 0 && frame < inFrames) gain = Math.min(gain, frame / (double) inFrames);
            long remaining = frames - 1 - frame;
            if (outFrames > 0 && remaining < outFrames) gain = Math.min(gain, remaining / (double) outFrames);
            int base = (int) (frame * frameSize);
            for (int c = 0; c < channels; c++) {
                int i = base + c * 2;
                // Rebuilds the little-endian sample: the low byte is masked to unsigned, and the
                // shifted high byte carries the sign.
                int sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
                // The gain never exceeds 1, so the value stays within the 16-bit range.
                int value = (int) Math.round(sample * gain);
                data[i] = (byte) value;
                data[i + 1] = (byte) (value >> 8);
            }
        }
    }

    private static void ensureWritable(AudioFileFormat.Type type, AudioInputStream in) {
        // Fails before any output is written when this JRE cannot write the type for this stream.
        if (!AudioSystem.isFileTypeSupported(type, in)) {
            throw new IllegalArgumentException(
                "Le format de sortie " + type + " n'est pas disponible sur ce JRE.");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[65536];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void skipFully(InputStream in, long bytes) throws IOException {
        while (bytes > 0) {
            // skip may return 0 without being at the end, so a single read tells a stall apart
            // from the end of the stream.
            long n = in.skip(bytes);
            if (n <= 0) {
                if (in.read() < 0) throw new EOFException("Position hors du fichier.");
                n = 1;
            }
            bytes -= n;
        }
    }

    private static long safeAdd(long a, long b) {
        // Negative inputs mean an unknown length, and the subtraction catches overflow before it
        // happens.
        if (a < 0 || b < 0 || Long.MAX_VALUE - a < b) return AudioSystem.NOT_SPECIFIED;
        return a + b;
    }

    private static void close(Closeable c) {
        if (c != null) {
            // An IOException is ignored so that the remaining streams in a finally block still get
            // closed.
            try { c.close(); } catch (IOException ignored) {}
        }
    }

    /**
     * Stops reading after a fixed number of bytes, even if the wrapped stream has more data.
     */
    private static final class LimitedInputStream extends FilterInputStream {
        private long remaining;
        LimitedInputStream(InputStream in, long remaining) {
            super(in);
            this.remaining = remaining;
        }
        @Override public int read() throws IOException {
            if (remaining <= 0) return -1;
            int v = super.read();
            if (v >= 0) remaining--;
            return v;
        }
        @Override public int read(byte[] buffer, int off, int len) throws IOException {
            if (remaining <= 0) return -1;
            // The cap fits in an int because it never exceeds len.
            int n = super.read(buffer, off, (int) Math.min(len, remaining));
            // Only positive counts reduce the budget; a -1 from the wrapped stream leaves it
            // unchanged.
            if (n > 0) remaining -= n;
            return n;
        }
    }
}
