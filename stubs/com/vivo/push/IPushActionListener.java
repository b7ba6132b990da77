/** Stand-in for the vivo push SDK (not served; device push service): result of a push switch (0 = success). */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
