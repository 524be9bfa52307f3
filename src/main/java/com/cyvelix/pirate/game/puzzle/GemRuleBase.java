/*
 * The base for gem rules: it builds each table once per instance through the subclass's create
 * methods, then answers group membership and alt-table matches against those tables.
 */
package com.cyvelix.pirate.game.puzzle;

public abstract class GemRuleBase {

    /**
     * Field initializers run before a subclass constructor body, so the create methods must not
     * read subclass fields; the rules here build literal arrays.
     */
    private final int[] weights = createWeights();
    private final int[] altWeights = createAltWeights();
    private final int[] groups = createGroups();

    protected GemRuleBase() { }

    public boolean isGroupMember(int type) {
        boolean result = false;

        for (int i = 0; i < groups.length; i++) {
            if (groups[i] == type) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Compares entry by entry over altWeights' length, so the argument needs at least that many
     * entries, and any extra entries are ignored.
     */
    public boolean matchesAltWeights(int[] weights) {
        for (int i = 0; i < altWeights.length; i++) {
            if (altWeights[i] != weights[i]) {
                return false;
            }
        }

        return true;
    }

    abstract int getSpecialGem();
    public abstract int[] createWeights();
    protected abstract int[] createAltWeights();
    protected abstract int[] createGroups();

    /**
     * Returns the stored array itself, so a caller writing into it changes the table for every
     * user of the singleton rules.
     */
    public int[] getWeights() {
        return weights;
    }
}
