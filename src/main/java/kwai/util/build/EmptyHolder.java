package kwai.util.build;

/** Empty placeholder class. */
public final class EmptyHolder {}
