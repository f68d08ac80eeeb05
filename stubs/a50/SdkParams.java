// Stand-in for the upgrade SDK's start parameters, a type its config holds.
package a50;

public class SdkParams {
}
