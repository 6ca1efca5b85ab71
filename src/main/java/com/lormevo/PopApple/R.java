package com.lormevo.PopApple;

public final class R {
}
