// Stands in for RollingText: strategy.Strategy; a(direction) is the strategy factory the code calls
// (changed characters roll in the given direction), still under its obfuscated name: the real one is
// SameDirectionAnimation(direction) or CarryBitAnimation(direction), which of the two is not known.
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {

    private final Direction direction;

    private Strategy(Direction direction) {
        this.direction = direction;
    }

    public static Strategy a(Direction direction) {
        return new Strategy(direction);
    }

    public Direction getDirection() {
        return direction;
    }
}
