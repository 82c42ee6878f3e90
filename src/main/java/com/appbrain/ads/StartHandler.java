/*
 * Two calls a holder makes on its work; implementations give them their meaning.
 */
package com.appbrain.ads;

/**
 * Work that EventHolder holds: start begins it, handleStart is what the dispatcher runs.
 */
interface StartHandler {
    void start();

    void handleStart();
}
