package cn.eltetia.lib.logger;

public final class R {
}
