/*
 * Renders a Drawable into a Bitmap, and blurs a Bitmap with several box-blur passes plus a
 * fractional-radius pass, returning a BitmapDrawable. Each pass reads rows from one int array and
 * writes them transposed into the other. Running the same routine again with width and height
 * swapped therefore blurs the columns and restores the original orientation. The static radii and
 * pass count are read by every blur call.
 */
package com.dalvebex.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BlurUtil {
    private static float radiusX = 8.0F;
    private static float radiusY = 8.0F;
    private static int passCount = 7;

    public static Bitmap drawableToBitmap(Drawable d) {
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();

        // Opacity code -1 gets RGB_565, which has no alpha channel; every other code gets
        // ARGB_8888 so transparency survives.
        Bitmap.Config config = d.getOpacity() != -1 ?
                Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;

        Bitmap b = Bitmap.createBitmap(w, h, config);
        Canvas c = new Canvas(b);
        d.setBounds(0, 0, w, h);
        d.draw(c);
        return b;
    }

    public static Drawable blurBitmap(Bitmap original) {
        Bitmap result = null;

        int width = original.getWidth();
        int height = original.getHeight();
        int[] source = new int[width * height];
        int[] destination = new int[width * height];
        result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        original.getPixels(source, 0, width, 0, 0, width, height);

        // Rows go into destination transposed, then back into source transposed again, so after
        // each iteration source holds a width-by-height image.
        for (int i = 0; i < passCount; i++) {
            boxBlurPass(source, destination, width, height, radiusX);
            boxBlurPass(destination, source, height, width, radiusY);
        }

        weightedBlurPass(source, destination, width, height, radiusX);
        weightedBlurPass(destination, source, height, width, radiusY);

        result.setPixels(source, 0, width, 0, 0, width, height);

        return new BitmapDrawable(result);
    }

    // 对每一行做一次盒式模糊，结果按转置方式写入 destination
    private static void boxBlurPass(int[] source, int[] destination, int width, int height, float radius) {
        int edge = width - 1;
        // div turns a channel sum into its window average by lookup: radius 8 gives a window of 17
        // and 17*256 entries, enough for the largest sum, 17*255 = 4335.
        int windowSize = (int) radius * 2 + 1;
        int[] div = new int[windowSize * 256];
        for (int k = 0; k < div.length; ++k) {
            div[k] = k / windowSize;
        }
        int temp, sum, alpha, red, green, blue, next, previous;
        for (int i = 0, sourceOffset = 0; i < height; sourceOffset += width, ++i) {
            alpha = red = green = blue = sum = 0;

            // Primes the window for x = 0 with indices clamped to the row, so at the left edge
            // pixel 0 counts nine times for radius 8.
            for (int j = -(int) radius; j <= (int) radius; ++j) {
                temp = source[sourceOffset + (j < 0 ? 0 : j > edge ? edge : j)];
                alpha += temp >> 24 & 0xFF;
                red += temp >> 16 & 0xFF;
                green += temp >> 8 & 0xFF;
                blue += temp & 0xFF;
            }

            // Pixel x of row i lands at x*height + i, its transposed position.
            for (int x = 0, destinationOffset = i; x < width; ++x, destinationOffset += height) {
                destination[destinationOffset] = div[alpha]<<24 | div[red]<<16 | div[green]<<8 | div[blue];
                // Slides the window: adds the clamped pixel entering at x+r+1 and removes the one
                // leaving at x-r, with sum reused to hold the leaving pixel.
                next = x + (int) radius + 1;
                if (next > edge) {
                    next = edge;
                }
                previous = x - (int) radius;
                if (previous < 0) {
                    previous = 0;
                }
                temp = source[next + sourceOffset];
                sum = source[previous + sourceOffset];
                alpha += (temp >> 24 & 0xFF) - (sum >> 24 & 0xFF);
                // Subtraction binds tighter than the shift, so the masked difference is shifted as
                // a whole and a negative difference stays exact.
                red += (temp & 0xFF0000) - (sum & 0xFF0000) >> 16;
                green += (temp & 0xFF00) - (sum & 0xFF00) >> 8;
                blue += (temp & 0xFF) - (sum & 0xFF);
            }
        }
    }

    // 按半径的小数部分对左右相邻像素加权，结果按转置方式写入 destination
    private static void weightedBlurPass(int[] source, int[] destination, int width, int height, float radius)
    {
        // intensity is the radius's fractional part, and ws scales the weights 1, intensity,
        // intensity so they sum to one. Radius 8.5 gives 0.5 and 0.5, so a channel becomes
        // (0.5*(left+right), truncated, + middle) * 0.5. Radius 8.0 leaves every pixel unchanged.
        float intensity = radius - (int)radius;
        float ws = 1.f / (1.f + (2 * intensity));

        int leftRgb, middleRgb, rightRgb;
        for (int i = 0, offset = 0; i < height; offset += width, ++i) {
            // Edge pixels lack a neighbour on one side and are copied unchanged.
            destination[i] = source[offset];
            int destinationOffset = i + height;
            for (int j = 1; j < width - 1; ++j) {
                leftRgb = source[offset + j-1];
                middleRgb = source[offset + j];
                rightRgb = source[offset + j+1];
                destination[destinationOffset] = (int) (((int) (intensity * ((rightRgb & 0xFF) + (leftRgb & 0xFF))) + (middleRgb & 0xFF)) * ws)
                        | ((int) (((int) (intensity * ((rightRgb >> 24 & 0xFF) + (leftRgb >> 24 & 0xFF))) + (middleRgb >> 24 & 0xFF)) * ws) << 24)
                        | ((int) (((int) (intensity * ((rightRgb >> 16 & 0xFF) + (leftRgb >> 16 & 0xFF))) + (middleRgb >> 16 & 0xFF)) * ws) << 16)
                        | ((int) (((int) (intensity * ((rightRgb >> 8 & 0xFF) + (leftRgb >> 8 & 0xFF))) + (middleRgb >> 8 & 0xFF)) * ws) << 8);
                destinationOffset += height;
            }
            destination[destinationOffset] = source[offset + width - 1];
        }
    }
}
