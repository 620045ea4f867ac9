// Stand-in for AE2's AmountFormat (stubs/): how AEKey.formatAmount writes an amount.
package appeng.api.stacks;

public enum AmountFormat {
    FULL,
    SLOT
}
