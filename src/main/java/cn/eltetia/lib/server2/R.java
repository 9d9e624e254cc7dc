package cn.eltetia.lib.server2;

public final class R {
}
