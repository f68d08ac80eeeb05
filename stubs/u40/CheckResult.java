// Stand-in for the upgrade SDK's check result, a type its callback receives.
package u40;

public class CheckResult {
}
