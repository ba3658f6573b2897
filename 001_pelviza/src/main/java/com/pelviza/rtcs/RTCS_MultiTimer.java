/*
 * Keeps pending timers in a singly linked list ordered by expiry. Each node's leftTimes is its
 * delay after the node before it, and the head's delay counts from lastTicks. SetTimer and
 * GetExpiredTimer first charge the wall-clock time elapsed since lastTicks to the head. SetTimer
 * then inserts a node in order, and GetExpiredTimer pops at most one due timer. A hashtable from
 * id to node lets ClearTimer find and unlink a timer by id.
 */
package com.pelviza.rtcs;

import java.util.Date;
import java.util.Hashtable;

class RTCS_MultiTimer 
{
        Hashtable m_NodeHashTab;
        int IdGenerator;
        long lastTicks;
        RTCS_TRB m_head;

        public RTCS_MultiTimer()
        {
                m_NodeHashTab = new Hashtable();
                IdGenerator = 0;
                lastTicks = 0;
                m_head = null;
        }
        
        private int GenerateTimerId()
        {
                IdGenerator ++;
                // Zero is skipped when the counter wraps, so 0 never names a timer and remains
                // free as the failure value of SetTimer.
                if(IdGenerator == 0)
                        IdGenerator ++;
                return IdGenerator;
        }

        synchronized public int SetTimer(int owner, int delay, Object attr)
        {
                int timerID = GenerateTimerId();
                long delta ;

                RTCS_TRB curr = null;
                RTCS_TRB prev = null;
                RTCS_TRB ins_node = null;

                long cur_ticks;

                ins_node = new RTCS_TRB(timerID, owner, delay, attr);
                if(ins_node == null)
                {
                        return 0;
                }

                //insert into hashtable
                m_NodeHashTab.put(new Integer(timerID), ins_node);
                prev = null;
                curr = m_head;

                cur_ticks = (new Date()).getTime();
                delta = cur_ticks - lastTicks;

                // The head is brought up to now first, so the new node's leftTimes and the list
                // are measured from the same moment.
                if(curr != null)
                        curr.leftTimes = curr.leftTimes - delta;

                lastTicks = cur_ticks;

                // Walks while the new node is not earlier, subtracting each delay it passes. With
                // deltas 100 and 50 and a new 120, it passes the first node (120 becomes 20) and
                // stops before the 50.
                while(curr != null)
                {
                        if(ins_node.leftTimes < curr.leftTimes)
                                break;
                        ins_node.leftTimes = ins_node.leftTimes - curr.leftTimes;
                        prev = curr;
                        curr = curr.next;
                }

                if(prev !=null)
                {
                        prev.next = ins_node;
                        ins_node.next = curr;
                }
                else
                {
                        m_head = ins_node;
                        m_head.next = curr;
                }

                // The successor now follows the new node, so its delta shrinks by the new node's:
                // 50 becomes 30, which keeps its expiry at 150.
                if(curr != null)
                        curr.leftTimes -= ins_node.leftTimes;

                return timerID;
        }

        synchronized public RTCS_TRB GetExpiredTimer()
        {
                long thisTicks;
                long trueTicks;
                RTCS_TRB trNode = null;

                thisTicks = (new Date()).getTime();
                trueTicks = thisTicks - lastTicks;
                trNode = m_head;
                // A due head is unlinked and returned, and its overshoot is taken from the next
                // delta. With head 30, next 20 and 45 elapsed, the overshoot is 15 and next
                // becomes 5. Each call returns at most one timer, so callers poll until null to
                // collect several that are due.
                if(trNode != null && trNode.leftTimes <= trueTicks)
                {
                        m_head = trNode.next;
                        if(m_head != null )
                        {
                                long tempTicks = trNode.leftTimes;
                                m_head.leftTimes = m_head.leftTimes - (trueTicks - tempTicks);
                        }
                        m_NodeHashTab.remove(new Integer(trNode.timerID));
                        lastTicks = thisTicks;
                        return trNode;
                }
                else
                {
                        // Nothing is due, so the head just absorbs the elapsed time.
                        if(trNode != null )
                                trNode.leftTimes -= trueTicks;
                }
                lastTicks = thisTicks;
                return null;
        }

        synchronized public void ClearTimer(int timerID)
        {
                RTCS_TRB clsNode;
                RTCS_TRB temp_head;
                RTCS_TRB prev;
                clsNode = (RTCS_TRB)m_NodeHashTab.get(new Integer(timerID));
                // An unknown id, or one already returned as expired, is ignored.
                if(clsNode != null)
                {
                        // m_head cannot be null here, because every node still in the table is
                        // still linked.
                        if(clsNode.timerID != m_head.timerID)
                        {
                                temp_head = m_head.next;
                                prev = m_head;
                                while(temp_head != null)
                                {
                                        if(clsNode.timerID == temp_head.timerID)
                                        {
                                                prev.next = temp_head.next;
                                                break;
                                        }
                                        prev = temp_head;
                                        temp_head = temp_head.next;
                                }
                        }
                        else
                        {
                                m_head = clsNode.next;
                        }

                        // The removed delta is added to the successor so it keeps its expiry;
                        // deltas 20 then 30 become 50 once the 20 is cleared.
                        if(clsNode.next != null)
                                clsNode.next.leftTimes += clsNode.leftTimes;
                        m_NodeHashTab.remove(new Integer(timerID));
                }
        }

        synchronized public String Display()
        {
                RTCS_TRB tb;
                String retStr = "";
                tb = m_head;
                while(tb != null)
                {
                        retStr += "TimerID:"+tb.timerID+" leftTimes:"+tb.leftTimes+" expiredPoint:"+tb.expiredPoint+"\n";
                        tb = tb.next;
                }

                return retStr;
        }
}
