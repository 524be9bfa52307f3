package com.cyvelix.pirate.uc;

public final class R {
}
