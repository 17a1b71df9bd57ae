/*
 * Holds requests in four fixed slots backed by an overflow queue. Slots fill in order, and later
 * requests wait in the queue. Emptying a slot moves the queue's head into it. Only requests with
 * status 1 or lower are added, and clean drops any above 1.
 */
package com.norretra.musicrequestsystem.mri;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public class RequestList {
	private Request[] requests;
	private ArrayDeque<Request> more;
	
	public RequestList(ArrayList<Request> l) {
		requests = new Request[] {null, null, null, null};
		more = new ArrayDeque<Request>();
		
		int c = 0;
		for(Request r : l) {
			if(c >= 4) break;
			requests[c] = r;
			c++;
		}
		// Removes the copied entries from the caller's list itself, so that list keeps only the
		// queued remainder.
		while(c > 0) {
			l.remove(0);
			c--;
		}
		more.addAll(l);
	}
	
	public RequestList() {
		this(new ArrayList<Request>());
	}
	
	public void add(Request request) {
		boolean skip = false;
		for(Request r: requests) {
			if(r != null && r.equals(request)) skip = true;
		}
		for(Request r: more) {
			if(r.equals(request)) skip = true;
		}
		
		// A request already present, by equals, in a slot or the queue is ignored.
		if(!skip && request.getStatus() <= 1) {
			if(requests[0] == null) requests[0] = request;
			else if(requests[1] == null) requests[1] = request;
			else if(requests[2] == null) requests[2] = request;
			else if(requests[3] == null) requests[3] = request;
			else more.add(request);
		}
	}
	
	public void remove(int index) throws Exception{
		if(index < 0 || index > 3) throw new Exception("Invalid index: " + index);
		// With an empty queue, poll gives null and the slot stays empty.
		requests[index] = more.poll();
	}
	
	public Request get(int index) throws Exception{
		if(index < 0 || index > 3) throw new Exception("Invalid index: " + index);
		return requests[index];
	}
	
	public int getAdditionalRequests() {
		return more.size();
	}
	
	public void clean() throws Exception{
		// The queue is cleaned first so that any request moved into a slot below already has
		// status 1 or lower.
		Iterator<Request> it = more.iterator();
		while(it.hasNext()) {
			Request r = it.next();
			if(r.getStatus() > 1) {
				it.remove();
			}
		}
		
		for(int i = 0; i < 4; i++)
			if(requests[i] != null && requests[i].getStatus() > 1) remove(i);
	}
	
	public String serialize() {
		String text = "";
		for(Request r: requests) {
			if(r == null) continue;
			text += r.toString();
			text += "\n\n";
		}
		
		for(Request r: more) {
			if(r == null) continue;
			text += r.toString();
			text += "\n\n";
		}
		
		return text;
	}
}
