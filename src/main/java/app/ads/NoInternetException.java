/*
 * IOException subtype whose getMessage always returns a fixed no-connection text.
 */
package app.ads;

import java.io.IOException;

public class NoInternetException extends IOException {



	public NoInternetException(){
		super();

	}

	@Override
	public String getMessage() {
		return "No Internet Connection";
	}



}
