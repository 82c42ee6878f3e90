/*
 * Groups unrelated static helpers: an MD5-based 64-bit string hash (used by InstallStats), a
 * Kotlin mapping from primitive classes to wrapper classes, and an AnimatorSet helper. The
 * animator helper adds a silent animator that lasts as long as the longest member. The class also
 * implements EventCallback with an empty handler.
 */
package com.appbrain.ads;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import api.EventCallback;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;

public final class HashUtil implements EventCallback {
    /**
     * Builds a little-endian long from the first 8 digest bytes, so byte 0 lands in the lowest 8
     * bits. For example, a digest starting 0x01, 0x02 followed by zero bytes gives 513. getBytes
     * uses the default charset, so equal strings hash equally only under the same default charset.
     */
    public static long hashToLong(String input) {
        byte[] digest = md5Digest(input.getBytes());
        long result = 0;
        for (int i = 0; i < 8; ++i) {
            // Masking with 0xFFL stops a negative byte from sign-extending into the higher bits.
            result |= (digest[i] & 0xFFL) << (8 * i);
        }
        return result;
    }

    public static byte[] md5Digest(byte[] input) {
        try {
            return MessageDigest.getInstance("MD5").digest(input);
        } catch (NoSuchAlgorithmException e) {
            // Fall back to a simple multiplicative hash when MD5 is unavailable
            long result = 0;
            for (int i = 0; i < input.length; ++i) {
                result = result * 7265812761L + input[i] * 41;
            }
            byte[] byteArray = new byte[8];
            for (int i = 0; i < 8; ++i) {
                // Exactly 8 bytes are filled, lowest first, so hashToLong can still read indices 0
                // to 7 when the fallback is used.
                byteArray[i] = (byte) (result & 0xFF);
                result >>= 8;
            }
            return byteArray;
        }
    }

    /**
     * Maps a primitive class to its wrapper, e.g. int to Integer, and returns other classes
     * unchanged. A KClass that is not a ClassBasedDeclarationContainer throws ClassCastException.
     */
    public static final Class toBoxedClass(KClass classRef) {
        Intrinsics.checkNotNullParameter(classRef, "<this>");
        Class cls = ((ClassBasedDeclarationContainer) classRef).getJClass();
        if (!cls.isPrimitive()) {
            return cls;
        }
        switch (cls.getName()) {
            case "boolean": return Boolean.class;
            case "byte": return Byte.class;
            case "char": return Character.class;
            case "short": return Short.class;
            case "int": return Integer.class;
            case "float": return Float.class;
            case "long": return Long.class;
            case "double": return Double.class;
            case "void": return Void.class;
            default: return cls;
        }
    }

    @Override
    public void onEvent(String event) {}

    /**
     * Changes the caller's list by inserting the padding animator at index 0. Its duration is the
     * largest duration plus start delay. For example, 300 ms with no delay and 200 ms with a 150
     * ms delay give 350 ms. An empty list gives a zero-length padding animator.
     */
    public static void playTogetherWithDelay(AnimatorSet animatorSet, ArrayList animators) {
        int size = animators.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; ++i) {
            Animator animator = (Animator) animators.get(i);
            totalDuration = Math.max(totalDuration, animator.getDuration() + animator.getStartDelay());
        }
        ValueAnimator delayAnimator = ValueAnimator.ofInt(0, 0);
        delayAnimator.setDuration(totalDuration);
        animators.add(0, delayAnimator);
        animatorSet.playTogether(animators);
    }
}
