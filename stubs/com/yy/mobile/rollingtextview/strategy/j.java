// Stands in for RollingText: strategy.Strategy under its obfuscated name "j"; a(direction) is the
// strategy factory the code calls (changed characters roll in the given direction).
package com.yy.mobile.rollingtextview.strategy;

public final class j {

    private final Direction direction;

    private j(Direction direction) {
        this.direction = direction;
    }

    public static j a(Direction direction) {
        return new j(direction);
    }

    public Direction getDirection() {
        return direction;
    }
}
