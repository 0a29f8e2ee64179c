package com.yuntongxun.ecsdk;

/**
 * Stand-in for the IM cloud SDK (no network): the settings of a voice change (in/out file, pitch, tempo).
 */
public class Parameters {
    public String inFileName;
    public String outFileName;
    public int pitch;
    public int tempo;
    public int rate;
}
