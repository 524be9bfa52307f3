/*
 * Eagerly created singleton that keeps a five-position team of figure ids. The team is mirrored
 * into preferences under one key per position and loaded back at construction. Each change to team
 * positions writes the preferences, updates the in-memory array and calls notifyRefresh on the
 * user data. setMember with sync, setMemberAndSync and resetSupport also send the change to the
 * server with a TeamSyncCallback. The card getters turn the stored ids into Figure objects through
 * FigureManager.
 */
package com.cyvelix.pirate;

import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.protocol.AbstractHandler;

import java.util.ArrayList;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.game.PreferencesManager;

public class TeamController
{

    /**
     * This is built during class initialization, so the application instance and its preference
     * manager must exist before first use.
     */
    private static final TeamController instance = new TeamController();

    public static TeamController getInstance()
    {
        return instance;
    }

    /** The figure id at each of the 5 team positions, or -1 when empty. */
    private final int[] teamPositions;

    /** The slot of each member. */
    private final int[] memberSlots;

    private final PreferencesManager preferences;

    private TeamController()
    {
        this.preferences = GrandLineApplication.getInstance().getSceneManager();

        this.teamPositions = new int[5]; // first, second, third, forth, fifth
        // Slots start at 0 and, unlike team positions, are never written to preferences.
        this.memberSlots = new int[5];

        // Initialize team
        this.teamPositions[0] = this.preferences.getInt("team_position_first", -1);
        // A missing key defaults to -1, so a position that was never saved reads as empty.
        this.teamPositions[1] = this.preferences.getInt("team_position_second", -1);
        this.teamPositions[2] = this.preferences.getInt("team_position_third", -1);
        this.teamPositions[3] = this.preferences.getInt("team_position_forth", -1);
        this.teamPositions[4] = this.preferences.getInt("team_position_fifth", -1);
    }

    private AbstractHandler createSyncCallback()
    {
        return new TeamSyncCallback(this);
    }

    public void setSlot(final int slot, final int member)
    {
        // A slot index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        this.memberSlots[slot] = member;
    }

    public void setMember(
        final int index,
        final int member,
        final boolean sync)
    {
        if (DebugLog.enabled)
            DebugLog.debug("TeamController", "changeTeamMember ... index is " + index);

        // An index outside 0 to 4 throws here before anything is saved. Setting the value a
        // position already holds does nothing: no save, refresh or request.
        if (this.teamPositions[index] != member)
        {
            this.teamPositions[index] = member;

            switch (index)
            {
                case 0:
                    this.preferences.putInt("team_position_first", member);
                    break;
                case 1:
                    this.preferences.putInt("team_position_second", member);
                    break;
                case 2:
                    this.preferences.putInt("team_position_third", member);
                    break;
                case 3:
                    this.preferences.putInt("team_position_forth", member);
                    break;
                case 4:
                    this.preferences.putInt("team_position_fifth", member);
                    break;
            }

            GrandLineApplication.getInstance().getUserData().notifyRefresh();

            // The index is sent as a byte, which holds 0 to 4 without loss.
            if (sync)
                SendRequestManagerHolder.getInstance().sendChangeTeamMember(
                    (byte)index,
                    member,
                    this.createSyncCallback());
        }
    }

    public void setPositions(final int[] positions)
    {
        // Expects at least five entries. The loop below copies positions.length values, so more
        // than five throws after the preferences are already written.
        this.preferences.putInt("team_position_first", positions[0]);
        this.preferences.putInt("team_position_second", positions[1]);
        this.preferences.putInt("team_position_third", positions[2]);
        this.preferences.putInt("team_position_forth", positions[3]);
        this.preferences.putInt("team_position_fifth", positions[4]);

        for (int i = 0; i < positions.length; i++)
            this.teamPositions[i] = positions[i];

        GrandLineApplication.getInstance().getUserData().notifyRefresh();
    }

    public boolean hasMember(final int member)
    {
        // Example: with positions {7, -1, 3, -1, -1}, hasMember(3) is true, and hasMember(-1) is
        // also true because empty positions hold -1.
        return this.findPosition(member) != -1;
    }

    public int[] getPositions()
    {
        // Returns the live array, so writes by callers change the team in memory without updating
        // preferences.
        return this.teamPositions;
    }

    /**
     * Return the position index of the given member, or -1 if it is not in the team.
     */
    public int findPosition(final int member)
    {
        // The scan runs from the last position down, so a duplicated id reports its highest index.
        for (int i = this.teamPositions.length - 1; i >= 0; i--)
            if (this.teamPositions[i] == member)
                return i;

        return -1;
    }

    public void setMemberAndSync(final int index, final int member)
    {
        this.setMember(index, member, true);
    }

    public int[] getSlots()
    {
        return this.memberSlots;
    }

    public void resetSupport()
    {
        // Start the loop from 1 to skip the first card
        for (int i = 1; i < 5; i++)
            this.teamPositions[i] = -1;

        // Position 0 is kept in memory and in preferences. The reset request is sent every time,
        // even when the support positions were already empty.
        this.preferences.putInt("team_position_second", -1);
        this.preferences.putInt("team_position_third", -1);
        this.preferences.putInt("team_position_forth", -1);
        this.preferences.putInt("team_position_fifth", -1);

        GrandLineApplication.getInstance().getUserData().notifyRefresh();

        SendRequestManagerHolder.getInstance().sendResetTeam(this.createSyncCallback());
    }

    public Figure getCardAt(int i)
    {
        // Example: an empty position holding -1 gives null without calling FigureManager.
        return this.teamPositions[i] == -1 ? null : FigureManager.getInstance().getFigure(this.teamPositions[i]);
    }

    public Figure[] getCards()
    {
        ArrayList<Figure> cards = new ArrayList<>();
        int[] positions = this.getPositions();
        FigureManager fm = FigureManager.getInstance();
        // Empty positions are skipped, so result indexes are packed: {7, -1, 3, -1, -1} yields the
        // figures for 7 and 3 at indexes 0 and 1.
        for (int i = 0; i < positions.length; i++)
        {
            if (positions[i] != -1)
                cards.add(fm.getFigure(positions[i]));
        }

        return cards.toArray(new Figure[0]);
    }

    public Figure getFirstCard()
    {
        // Returns the first filled position, which is not necessarily position 0; with no members
        // this throws ArrayIndexOutOfBoundsException.
        return this.getCards()[0];
    }

    public Figure[] getSupportCards()
    {
        Figure[] cards = this.getCards();
        // Holds every card after the first filled one. With no members, cards.length - 1 is -1 and
        // the allocation throws NegativeArraySizeException.
        Figure[] supports = new Figure[cards.length - 1];
        System.arraycopy(cards, 1, supports, 0, supports.length);
        return supports;
    }

}
