/*
 * Server response handler for team changes. When the transaction closes with an OK status and a
 * zero result code, it updates the TaskManager's task lists from the response.
 */
package com.cyvelix.pirate;

import com.cyvelix.pirate.task.TaskManager;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

class TeamSyncCallback extends AbstractHandler
{

    final TeamController team;

    TeamSyncCallback(final TeamController team)
    {
        this.team = team;
    }

    @Override
    public void onOpen(final Transaction transaction)
    {
    }

    @Override
    public void onClose(final Transaction transaction)
    {
        Response response = transaction.getResponse();
        if (response.getStatus() == StatusCode.OK)
        {
            // Each TaskManager call reads the response under its own byte field keys. Removal runs
            // first, then additions with prompts, then percent updates.
            if (response.getResultCode((byte)10) == 0)
            {
                TaskManager.getInstance().removeTasksFromList(
                    response,
                    (byte)11);
                TaskManager.getInstance().addTasksWithPrompts(
                    response,
                    (byte)12,
                    (byte)13);
                TaskManager.getInstance().updateTaskPercents(
                    response,
                    (byte)14,
                    (byte)15);
            }
        }
    }

}
