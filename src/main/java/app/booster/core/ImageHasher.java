package app.booster.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class ImageHasher {
    private final int imageSize = 16;
    private final int hashBlockSize = imageSize / 2;
    private double[] cosTable;

    public ImageHasher() {
        initCoefficients();
    }

    private void initCoefficients() {
        cosTable = new double[imageSize];
        for (int i = 1; i < imageSize; i++)
            cosTable[i] = 1;
        cosTable[0] = 1 / Math.sqrt(2.0);
    }

    private int[] dct(int[] pixels) {
        int[] tempPixel = new int[imageSize * imageSize];
        for (int u = 0; u < imageSize; u++) {
            for (int v = 0; v < imageSize; v++) {
                double sum = 0;
                for (int i = 0; i < imageSize; i++) {
                    for (int j = 0; j < imageSize; j++) {
                        sum += Math.cos((2 * i + 1) / (2.0 * imageSize) * u * Math.PI)
                                * Math.cos((2 * j + 1) / (2.0 * imageSize) * v * Math.PI)
                                * pixels[i * imageSize + j];
                    }
                }
                sum *= ((cosTable[u] * cosTable[v]) / 4);
                tempPixel[u * imageSize + v] = (int) sum;
            }
        }
        return tempPixel;
    }

    /**
     * Calculate the proper sub sample size.
     */
    private int calculateSampleSize(BitmapFactory.Options options) {
        // Raw height and width of image
        final int width = options.outWidth;
        final int height = options.outHeight;
        final int targetSize = 128;

        int inSampleSize = 1;

        if (width > targetSize || height > targetSize) {
            final int halfWidth = Math.round((float) width / (float) targetSize);
            final int halfHeight = Math.round((float) height / (float) targetSize);
            inSampleSize = Math.min(halfWidth, halfHeight);
        }

        return inSampleSize;
    }

    /**
     * Scales the image to a standard hash calculation size.
     *
     * @param inputBitmap The input image.
     * @return The scaled image.
     */
    public Bitmap scaleToHashSize(Bitmap inputBitmap) {
        if (inputBitmap == null) {
            return null;
        }

        int w = inputBitmap.getWidth();
        int h = inputBitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(imageSize / (float) w, imageSize / (float) h);

        return Bitmap.createBitmap(inputBitmap, 0, 0, w, h, matrix, false);
    }

    /**
     * Performs a sub sampled decode of the given file.
     *
     * @param filePath The file to decode.
     * @return The decoded file.
     */
    public Bitmap decodeSampledFile(String filePath) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateSampleSize(options);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Calculates the average edge density for a given image. The higher the
     * density the more detailed an image is.
     *
     * @param bitmap The image to calculate.
     * @return The average edge density.
     */
    public double edgeDensity(Bitmap bitmap) {
        final int width = bitmap.getWidth(),
                height = bitmap.getHeight(),
                size = width * height;
        final int[] pixels = new int[size];

        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // Calculate the image's average edge density
        int x, y;

        double total = 0;
        for (y = 0; y < height - 1; y++) {
            for (x = 0; x < width - 1; x++) {
                // Get each pixel
                int i1 = pixels[(y + 1) * width + x];
                int i2 = pixels[y * width + x];
                int i3 = pixels[y * width + (x + 1)];

                // Compute vertical and horizontal variations
                int dx = i3 - i2;
                int dy = i1 - i2;

                // Compute the amplitude
                double value = Math.sqrt(Math.pow(dy, 2.0) + Math.pow(dx, 2.0));
                total = value + total + (Math.abs(dy) + Math.abs(dx));
            }
        }
        total /= size;

        return total;
    }

    /**
     * Compute the 64bits DCT-hash of a given picture
     *
     * @param bitmap The image to calculate.
     * @return The hash.
     */
    public int[] computeHash(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // Put pixels on a matrix and convert RGB-> grey
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = width * y + x;
                int pixel = pixels[i];
                int grey = (int) (((pixel & 0x00ff00) >> 8) * 0.59 + ((pixel & 0xff0000) >> 16) * 0.3
                        + (pixel & 0x0000ff) * 0.11);
                pixels[i] = 0xff000000 | (grey << 16) | (grey << 8) | grey;
            }
        }

        // Apply the DCT to the matrix
        int[] dctPixels = dct(pixels);

        // Trim the 8x8 top-left part
        int tempSum = 0;
        for (int x = 0; x < hashBlockSize; x++) {
            for (int y = 0; y < hashBlockSize; y++) {
                tempSum += dctPixels[x + width * y];
            }
        }

        // Calculate the average
        // We exclude the first term [0] that is the average grey value
        // corresponding to the DC component.
        int avg = (tempSum - dctPixels[0]) / (hashBlockSize * hashBlockSize - 1);

        // Compute the hash from the DCT
        int[] tempHash = new int[hashBlockSize * hashBlockSize];
        for (int x = 0; x < hashBlockSize; x++) {
            for (int y = 0; y < hashBlockSize; y++) {
                if (dctPixels[x + width * y] > avg) {
                    tempHash[x + hashBlockSize * y] = 0;
                } else {
                    tempHash[x + hashBlockSize * y] = 1;
                }
            }
        }

        return tempHash;
    }

    /**
     * Calculates if two hashes represent visually similar images.
     *
     * @param hash1 The first hash.
     * @param hash2 The second hash.
     * @param diff  A difference whose smaller magnitude allows more differing bits
     * @return If the two hashes represent similar hashes.
     */
    public boolean isSimilar(int[] hash1, int[] hash2, long diff) {
        // Make sure the hash lengths match
        if (hash1.length != hash2.length) {
            return false;
        }

        int sum = 0;
        // Count the difference
        for (int i = 0; i < hash1.length; i++) {
            if (hash1[i] != hash2[i]) {
                sum++;
            }
        }

        // Ensure the difference is within a given threshold
        return sum < 17 || Math.abs(diff) <= 3000 && sum < 19
                || Math.abs(diff) <= 2000 && sum < 21
                || Math.abs(diff) <= 1000 && sum < 25;
    }
}
