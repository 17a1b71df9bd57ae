/*
 * Tests RequestList, which holds four slots plus a queue of extra requests: building fills the
 * slots first, adding fills free slots, removing refills a slot from the queue, clean refills only
 * with open requests, and serialize writes the slots and then the queue.
 */
package com.norretra.musicrequestsystem.mri;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class RequestListTest {
	/**
	 * Songs get distinct names s0, s1 and so on, because Request equality compares songs only.
	 */
	private static ArrayList<Request> requests(int... statuses) {
		ArrayList<Request> l = new ArrayList<Request>();
		for(int i = 0; i < statuses.length; i++) l.add(new Request("s" + i, statuses[i]));
		return l;
	}
	
	@Test
	public void buildsSlotsThenQueue() throws Exception {
		ArrayList<Request> l = requests(0, 0, 0, 0, 0, 0);
		RequestList list = new RequestList(l);
		for(int i = 0; i < 4; i++) assertEquals("s" + i + "\n0", list.get(i).toString());
		assertEquals(2, list.getAdditionalRequests());
		// The list passed in ends up holding only the two overflow requests.
		assertEquals(Arrays.asList(new Request("s4", 0), new Request("s5", 0)), l);
	}
	
	@Test
	public void addFillsFreeSlotsSkipsDuplicatesAndHandled() throws Exception {
		RequestList list = new RequestList();
		for(Request r : requests(0, 0, 0)) list.add(r);
		list.remove(1);
		assertNull(list.get(1));
		// Slot 1 stayed empty, so "d" takes it; "s0" is then a duplicate, "h" (status 2) is
		// handled, "e" fills slot 3 and "f" is queued.
		list.add(new Request("d", 1));
		assertEquals(new Request("d", 1), list.get(1));
		list.add(new Request("s0", 1));
		list.add(new Request("h", 2));
		list.add(new Request("e", 0));
		list.add(new Request("f", 0));
		assertEquals(new Request("e", 0), list.get(3));
		assertEquals(1, list.getAdditionalRequests());
	}
	
	@Test
	public void removeRefillsFromQueueAndBadIndexesThrow() throws Exception {
		RequestList list = new RequestList(requests(0, 0, 0, 0, 0));
		list.remove(2);
		assertEquals(new Request("s4", 0), list.get(2));
		assertEquals(0, list.getAdditionalRequests());
		// The indexes -1 and 4 lie just outside the valid slots 0 to 3.
		for(int i : new int[] {-1, 4}) {
			try { list.get(i); fail(); } catch(Exception e) { assertEquals("Invalid index: " + i, e.getMessage()); }
			try { list.remove(i); fail(); } catch(Exception e) { assertEquals("Invalid index: " + i, e.getMessage()); }
		}
	}
	
	@Test
	public void cleanRefillsSlotsOnlyWithOpenRequests() throws Exception {
		RequestList list = new RequestList(requests(2, 0, 0, 0, 3, 1));
		// The handled s0 leaves slot 0, and the handled s4 is passed over so that s5 refills it.
		list.clean();
		assertEquals("s5\n1", list.get(0).toString());
		assertEquals(0, list.getAdditionalRequests());
	}
	
	@Test
	public void serializesSlotsThenQueue() {
		assertEquals("", new RequestList().serialize());
		RequestList list = new RequestList(requests(0, 0, 0, 0, 1));
		assertEquals("s0\n0\n\ns1\n0\n\ns2\n0\n\ns3\n0\n\ns4\n1\n\n", list.serialize());
	}
}
