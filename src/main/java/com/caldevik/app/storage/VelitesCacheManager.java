/*
 * Keeps trainings and programs available offline: each list is stored as Gson JSON in one private
 * SharedPreferences file under "TRAININGS" or "PROGRAMS", and each exercise's media file is
 * written under the app files directory, at /<training id> for a standalone training or
 * /programs/<program id>/<program wod id> for a training inside a program. The download methods
 * store the list entry first, prefetch thumbnails through Picasso, wait a fixed time, then fetch
 * each exercise file in turn, and they call the matching remove method to roll back the entry and
 * the files when any file fails. Lookups compare ids only.
 */
package com.caldevik.app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.caldevik.app.model.Program;
import com.caldevik.app.model.Training;
import com.caldevik.app.model.programs.Day;
import com.caldevik.app.model.programs.Week;
import com.caldevik.app.model.trainings.Exercise;
import com.caldevik.app.model.trainings.IntervalsLoop;
import com.caldevik.app.model.trainings.SallyWod;
import com.caldevik.app.model.trainings.TabataLoop;
import com.caldevik.app.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class VelitesCacheManager {
	private static final String CACHE_PREFERENCESS = "CACHE_PREFERENCESS";

	public static boolean isTrainingStoredLocally(Context c, Training t) {
		List<Training> trainings = VelitesCacheManager.getCachedTrainings(c);
		for (Training cached : trainings) {
			if (cached.getId() == t.getId()) return true;
		}

		return false;
	}

	/**
	 * A program_id of 0 means a standalone training, and wod_id is then the training id; e.g.
	 * program 12, wod 34 and file x checks <filesDir>/programs/12/34/x, while program 0, wod 34
	 * checks <filesDir>/34/x. The result is false when there is no cache file name.
	 */
	public static boolean isVideoStoredLocally(Context c, int program_id, int wod_id, Exercise exercise) {
		if (exercise.getCacheFileName() != null) {
			String path;
			if (program_id != 0) {
				path = "/programs/" + program_id + "/" + wod_id;
			} else {
				path = "/" + wod_id;
			}
			File f = new File(c.getFilesDir() + path + "/" + exercise.getCacheFileName());
			return f.exists();
		} else {
			return false;
		}
	}

	/**
	 * Same path rule as the Exercise overload, applied to an intervals loop's cache file.
	 */
	public static boolean isVideoStoredLocally(Context c, int program_id, int wod_id, IntervalsLoop interval) {
		if (interval.getCacheFileName() != null) {
			String path;
			if (program_id != 0) {
				path = "/programs/" + program_id + "/" + wod_id;
			} else {
				path = "/" + wod_id;
			}
			File f = new File(c.getFilesDir() + path + "/" + interval.getCacheFileName());
			return f.exists();
		} else {
			return false;
		}
	}

	public static boolean isVideoStoredLocally(Context c, int program_id, int wod_id, TabataLoop interval) {
		if (interval.getCacheFileName() != null) {
			String path;
			if (program_id != 0) {
				path = "/programs/" + program_id + "/" + wod_id;
			} else {
				path = "/" + wod_id;
			}
			File f = new File(c.getFilesDir() + path + "/" + interval.getCacheFileName());
			return f.exists();
		} else {
			return false;
		}
	}

	/**
	 * Unlike the other overloads, the file name depends on wod_id, so getGifCacheFileName is given
	 * the same wod id that is used in the directory path.
	 */
	public static boolean isVideoStoredLocally(Context c, int program_id, int wod_id, SallyWod.SallyGif exercise) {
		String path;
		if (program_id != 0) {
			path = "/programs/" + program_id + "/" + wod_id;
		} else {
			path = "/" + wod_id;
		}

		if (exercise.getGifCacheFileName(wod_id) != null) {
			File f = new File(c.getFilesDir() + path + "/" + exercise.getGifCacheFileName(wod_id));
			return f.exists();
		} else {
			return false;
		}
	}

    /**
     * A missing key yields "", which Gson parses to null, so callers get an empty list rather than
     * null when nothing is stored.
     */
    public static List<Training> getCachedTrainings(Context c) {
        SharedPreferences sharedPreferences = c.getSharedPreferences(CACHE_PREFERENCESS, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        Type listType = new TypeToken<List<Training>>(){}.getType();
        List<Training> cachedTrainings = gson.fromJson(sharedPreferences.getString("TRAININGS", ""), listType);
        if (cachedTrainings != null) {
            return cachedTrainings;
        } else {
            return new ArrayList<Training>();
        }
	}


	/**
	 * Ids follow the stored list order, and an empty cache gives a zero-length array.
	 */
	public static int[] getCachedTrainingsIds(Context c) {
        List<Training> trainings = getCachedTrainings(c);

        if (trainings.isEmpty()) {
            return new int[0];
        } else {
            int[] ids = new int[trainings.size()];
            int i = 0;
            for (Training t : trainings) {
                ids[i] = t.getId();
                i++;
            }

            return ids;
        }
	}

	/**
	 * Passing null deletes the key, which getCachedTrainings then reads as an empty list; apply
	 * writes asynchronously.
	 */
	public static void setCachedTrainings(Context c, List<Training> l) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(CACHE_PREFERENCESS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();

        if (l != null) {
            Gson gson = new Gson();
            editor.putString("TRAININGS", gson.toJson(l));
        } else {
            editor.remove("TRAININGS");
        }
		editor.apply();
	}

	/**
	 * Filters the stored list by id, then deletes the training's exercise files under
	 * <filesDir>/<training id> and finally the directory itself. Files go first because
	 * File.delete does not remove a non-empty directory.
	 */
	public static void removeTraining(Context c, Training t) {
		List<Training> cached = VelitesCacheManager.getCachedTrainings(c);
		List<Training> nl = new ArrayList<Training>();

		for (Training oc : cached) {
			if (oc.getId() != t.getId()) {
				nl.add(oc);
			}
		}

		VelitesCacheManager.setCachedTrainings(c, nl);

		for (Exercise ex : t.getExplain().getExercices()) {
			if (ex.getCacheFileName() != null) {
				File f = new File(c.getFilesDir() + "/" + t.getId() + "/" + ex.getCacheFileName());
				if (f.exists()) f.delete();
			}
		}

		File dir = new File(c.getFilesDir() + "/" + t.getId());
		if (dir.exists()) {
			dir.delete();
		}
	}

	/**
	 * Blocks through a sleep and network reads, so it must run off the main thread; it returns
	 * false without storing anything when there is no connectivity.
	 */
	public static boolean downloadTraining(Context c, Training t) {
		if (!Utils.hasConnectivity(c)) { return false; }

		Log.d("VELITES", "Downloading structure");
		List<Training> cached = VelitesCacheManager.getCachedTrainings(c);
		// The entry is stored before any file is fetched; a failed file download later takes it
		// out again through removeTraining.
		cached.add(t);
		VelitesCacheManager.setCachedTrainings(c, cached);

		Log.d("VELITES", "Downloading pictures");
		for (Exercise ex : t.getExplain().getExercices()) {
			if (ex.getCompleteThumbnailUrl() != null) {
				// fetch only warms Picasso's cache in the background, and nothing here waits for
				// it except the fixed sleep below.
				Picasso.get().load(ex.getCompleteThumbnailUrl()).fetch();
			}
		}

		try {
			// Gives the thumbnail prefetches two seconds; an interruption just ends the wait
			// early.
			Thread.sleep(2000);
        } catch (InterruptedException e) { }

		for (Exercise ex : t.getExplain().getExercices()) {
			if (ex.getCompleteGifUrl() != null) {
				Log.d("VELITES", "Downloading " + ex.getComplete_title());
				// Exercises without a media URL are skipped, and the first failed file stops the
				// loop, with the rollback deleting files that were already written.
				if (!VelitesCacheManager.downloadNextExercise(c, null, t, ex)) {
					Log.d("VELITES", "Error");
					VelitesCacheManager.removeTraining(c, t);
					return false;
				} else {
					Log.d("VELITES", "Succcess");
				}
			}
		}

		return true;
	}

	/**
	 * A null p selects the standalone layout keyed by training id; otherwise the program id and
	 * the training's program wod id form the path. Any existing file is deleted first, so a
	 * partial earlier copy gets replaced.
	 */
	private static boolean downloadNextExercise(Context c, Program p, Training t, Exercise ex) {
		String path;
		if (p != null) {
			path = "/programs/" + p.getId() + "/" + t.getProgram_wod_id();
		} else {
			path = "/" + t.getId();
		}
		File dir = new File(c.getFilesDir() + path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File f = new File(c.getFilesDir() + path + "/" + ex.getCacheFileName());
		if (f.exists()) {
			f.delete();
		}

		Log.d("VELITES", f.getAbsolutePath());

		try {
			URL url = new URL(ex.getCompleteGifUrl());

			URLConnection connection = url.openConnection();
			connection.connect();

			try (InputStream is = connection.getInputStream();
			     FileOutputStream fos = new FileOutputStream(f)) {

			// Copies in 16 KB chunks until read reports no more bytes; try-with-resources closes
			// both streams on success and on failure.
			byte[] buffer = new byte[16384];
	        int c_bytes;
	        while ((c_bytes = is.read(buffer)) > 0) {
	            fos.write(buffer, 0, c_bytes);
	        }

	        return true;
			}
		} catch (Exception e) {
			return false;
		}
	}


	public static List<Program> getCachedPrograms(Context c) {
        SharedPreferences sharedPreferences = c.getSharedPreferences(CACHE_PREFERENCESS, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        Type listType = new TypeToken<List<Program>>(){}.getType();
        List<Program> cachedPrograms = gson.fromJson(sharedPreferences.getString("PROGRAMS", ""), listType);
        if (cachedPrograms != null) {
            return cachedPrograms;
        } else {
            return new ArrayList<Program>();
        }
	}

	public static boolean isProgramStoredLocally(Context c, Program p) {
		List<Program> programs = VelitesCacheManager.getCachedPrograms(c);
		for (Program cached : programs) {
			if (cached.getId() == p.getId()) return true;
		}

		return false;
	}

	/**
	 * Walks every week, day and training, deleting each training's files and then its directory,
	 * and deletes the program directory last; the order runs innermost first because a directory
	 * must be empty before it can be deleted.
	 */
	public static void removeProgram(Context c, Program p) {
		List<Program> cached = VelitesCacheManager.getCachedPrograms(c);
		List<Program> nl = new ArrayList<Program>();

		for (Program oc : cached) {
			if (oc.getId() != p.getId()) {
				nl.add(oc);
			}
		}
		VelitesCacheManager.setCachedPrograms(c, nl);

		for (Week w : p.getContent().getWeeks()) {
			for (Day d : w.getDays()) {
				for (Training t : d.getTrainings()) {
					for (Exercise ex : t.getExplain().getExercices()) {
						if (ex.getCacheFileName() != null) {
							File f = new File(c.getFilesDir() + "/programs/" + p.getId() + "/" + t.getProgram_wod_id() + "/" + ex.getCacheFileName());
							if (f.exists()) f.delete();
						}
					}

					File dir = new File(c.getFilesDir() + "/programs/" + p.getId() + "/" + t.getProgram_wod_id());
					if (dir.exists()) {
						dir.delete();
					}
				}
			}
		}


		File dir = new File(c.getFilesDir() + "/programs/" + p.getId());
		if (dir.exists()) {
			dir.delete();
		}
	}

	public static void setCachedPrograms(Context c, List<Program> l) {
		SharedPreferences sharedPreferences = c.getSharedPreferences(CACHE_PREFERENCESS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		if (l != null) {
            Gson gson = new Gson();
            editor.putString("PROGRAMS", gson.toJson(l));
        } else {
            editor.remove("PROGRAMS");
        }
		editor.apply();
	}

	/**
	 * Same flow as downloadTraining, run across every training of every week and day with a
	 * six-second wait; one failed file removes the whole program.
	 */
	public static boolean downloadProgram(Context c, Program p) {
		if (!Utils.hasConnectivity(c)) { return false; }

		Log.d("VELITES", "Downloading structure");
		List<Program> cached = VelitesCacheManager.getCachedPrograms(c);
		cached.add(p);
		VelitesCacheManager.setCachedPrograms(c, cached);

		Log.d("VELITES", "Downloading pictures");
		for (Week w : p.getContent().getWeeks()) {
			for (Day d : w.getDays()) {
				for (Training t : d.getTrainings()) {
					for (Exercise ex : t.getExplain().getExercices()) {
						if (ex.getCompleteThumbnailUrl() != null) {
							Picasso.get().load(ex.getCompleteThumbnailUrl()).fetch();
						}
					}
				}
			}
		}

		try {
			Thread.sleep(6000);
        } catch (InterruptedException e) { }

		for (Week w : p.getContent().getWeeks()) {
			for (Day d : w.getDays()) {
				for (Training t : d.getTrainings()) {
					for (Exercise ex : t.getExplain().getExercices()) {
						if (ex.getCompleteGifUrl() != null) {
							Log.d("VELITES", "Downloading " + ex.getComplete_title());
							if (!VelitesCacheManager.downloadNextExercise(c, p, t, ex)) {
								Log.d("VELITES", "Error");
								VelitesCacheManager.removeProgram(c, p);
								return false;
							} else {
								Log.d("VELITES", "Succcess");
							}
						}
					}
				}
			}
		}

		return true;
	}
}
