package app.push;

// Parameter type that tells the holder's constructor apart from the no-arg one.
public final class ConstructorMarker {}
