// Stands in for RollingText (com.github.YvesCheung.RollingText): strategy.Direction, the way changed
// characters roll.
package com.yy.mobile.rollingtextview.strategy;

public enum Direction {
    SCROLL_UP, SCROLL_DOWN
}
