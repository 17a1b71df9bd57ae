package com.norretra.musicrequestsystem.mri;

public class Request {
	private String song;
	private int status;
	
	// Status 0 or 1 is open, above 1 handled.
	public Request(String song, int status) {
		this.song = song;
		this.status = status;
	}
	
	public int getStatus() {
		return status;
	}
	
	// Two requests are equal when they ask for the same song, whatever their status.
	@Override
	public boolean equals(Object o) {
		if(!(o instanceof Request)) return false;
		return song.equals(((Request) o).song);
	}
	
	@Override
	public int hashCode() {
		return song.hashCode();
	}
	
	@Override
	public String toString() {
		return song + "\n" + status;
	}
}
