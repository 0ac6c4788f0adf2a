/*
 * Keeps a string-to-string map cached in memory and saved with Java serialization to a file named
 * numberMap in the app's files directory. getNumberMap loads the file lazily on its first call and
 * returns the cached instance after that. setNumberMap replaces the cache and rewrites the file. A
 * missing or unreadable file gives an empty map, so getNumberMap never returns null.
 */
package app.ads;

import android.content.Context;

import com.calldorado.configs.Configs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.HashMap;
import java.util.Map;

public class NumberMapStore
{

    private static final String TAG = "cBJ";

    private HashMap<String, String> numberMap;
    private Context context;

    /**
     * The Configs argument is not kept; only the context is stored, and it is used to locate the
     * files directory.
     */
    public NumberMapStore(Context context, Configs cfg)
    {
        this.context = context;
    }

    public HashMap<String, String> getNumberMap()
    {
        Logger.debug(TAG, "getCallLogAndContactNumberMap()");
        if (numberMap == null){
            numberMap = new HashMap<>();
            // Copying into a new HashMap makes the cache a separate object from the one that was
            // deserialized.
            numberMap.putAll(readMap("numberMap"));

            for (Map.Entry<String, String> entry : numberMap.entrySet())
            {
                Logger.verbose(TAG, "getCallLogAndContactNumberMap()   key = " + entry.getKey() + ",        value = " + entry.getValue());
            }
        }
        return numberMap;
    }

    /**
     * Passing null clears the cache but leaves the file unchanged, so the next getNumberMap reads
     * the previously saved map back.
     */
    public void setNumberMap(HashMap<String, String> numberMap)
    {
        this.numberMap = numberMap;
        writeMap(numberMap, "numberMap");
    }

    private void writeMap(HashMap<String, String> map, String fileName)
    {
        if (map == null)
        {
            return;
        }
        Logger.debug(TAG, "writeObject Size " + map.size());
        try (FileOutputStream fileOut = new FileOutputStream(new File(context.getFilesDir(), fileName));
             ObjectOutputStream out = new ObjectOutputStream(fileOut))
        {
            // Errors are only printed, and the caller is not told.
            out.writeObject(map);
        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        }

    }

    @SuppressWarnings("unchecked")
    private HashMap<String, String> readMap(String fileName)
    {
        HashMap<String, String> temp = null;
        // Every read failure, including a missing file on first use or a class mismatch, is
        // printed and then falls through to the empty-map fallback.
        try (FileInputStream fileIn = new FileInputStream(new File(context.getFilesDir(), fileName));
             ObjectInputStream in = new ObjectInputStream(fileIn))
        {
            // The cast is unchecked: the contents are assumed to have String keys and values, as
            // writeMap writes them.
            temp = (HashMap<String, String>) in.readObject();
        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        } catch (OptionalDataException e)
        {
            e.printStackTrace();
        } catch (StreamCorruptedException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        } catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        if (temp == null)
        {
            temp = new HashMap<String, String>();
        }
        return temp;
    }

}
