// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumFavoriteId;
import com.telteren.android.tvapi.common.vo.EnumFirstServiceInputType;
import com.telteren.android.tvapi.common.vo.EnumFirstServiceType;
import com.telteren.android.tvapi.common.vo.EnumProgramAttribute;
import com.telteren.android.tvapi.common.vo.EnumProgramCountType;
import com.telteren.android.tvapi.common.vo.EnumProgramInfoType;
import com.telteren.android.tvapi.common.vo.EnumProgramLoopType;
import com.telteren.android.tvapi.common.vo.ProgramInfo;
import com.telteren.android.tvapi.common.vo.ProgramInfoQueryCriteria;
import com.telteren.android.tvapi.dtv.atsc.vo.AtscMainListChannelInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChannelManager {
    /** Names of the actions run, in order. */
    public final List<String> calls = new ArrayList<>();
    public int currChannelNumber;
    /** Program counts by type, as the device reports them. */
    public final Map<EnumProgramCountType, Integer> programCounts = new HashMap<>();
    /** Attributes by "<attribute>:<number>:<type>:<id>". */
    public final Map<String, Boolean> programAttributes = new HashMap<>();
    /** Names by "<number>:<type>:<id>" (and "<major>:<minor>" for the two-number overload). */
    public final Map<String, String> programNames = new HashMap<>();
    /** Favourites as "<favorite>:<number>:<type>:<id>". */
    public final Set<String> favorites = new HashSet<>();

    ChannelManager() {
    }

    public void addProgramToFavorite(EnumFavoriteId favoriteId, int programNo, short programType,
            int programId) throws TvCommonException {
        favorites.add(favoriteId + ":" + programNo + ":" + programType + ":" + programId);
    }

    public void deleteProgramFromFavorite(EnumFavoriteId favoriteId, int programNo, short programType,
            int programId) throws TvCommonException {
        favorites.remove(favoriteId + ":" + programNo + ":" + programType + ":" + programId);
    }

    public boolean getProgramAttribute(EnumProgramAttribute attribute, int programNo, short programType,
            int programId) throws TvCommonException {
        return programAttributes.getOrDefault(
                attribute + ":" + programNo + ":" + programType + ":" + programId, false);
    }

    public void setProgramAttribute(EnumProgramAttribute attribute, int programNo, short programType,
            int programId, boolean value) throws TvCommonException {
        programAttributes.put(attribute + ":" + programNo + ":" + programType + ":" + programId, value);
    }

    public String getProgramName(int programNo, short programType, short programId) throws TvCommonException {
        return programNames.getOrDefault(programNo + ":" + programType + ":" + programId, "");
    }

    public void setProgramName(int major, int minor, String name) throws TvCommonException {
        programNames.put(major + ":" + minor, name);
    }

    public void setProgramName(int programNo, short programType, int programId, String name)
            throws TvCommonException {
        programNames.put(programNo + ":" + programType + ":" + programId, name);
    }

    public int getCurrChannelNumber() throws TvCommonException {
        return currChannelNumber;
    }

    public int getProgramCount(EnumProgramCountType type) throws TvCommonException {
        return programCounts.getOrDefault(type, 0);
    }

    public ProgramInfo getCurrentProgramInfo() throws TvCommonException {
        return new ProgramInfo();
    }

    public ProgramInfo getProgramInfo(int programNo) throws TvCommonException {
        return new ProgramInfo();
    }

    public ProgramInfo getProgramInfo(ProgramInfoQueryCriteria criteria, EnumProgramInfoType type)
            throws TvCommonException {
        return new ProgramInfo();
    }

    public AtscMainListChannelInformation getCurrentChannelInformation() throws TvCommonException {
        return new AtscMainListChannelInformation();
    }

    public boolean selectProgram(int major, int minor) throws TvCommonException {
        calls.add("selectProgram");
        return true;
    }

    /** Selecting a program makes it the current channel. */
    public boolean selectProgram(int programNo, short programType, int programId) throws TvCommonException {
        calls.add("selectProgram");
        currChannelNumber = programNo;
        return true;
    }

    public void programUp(EnumProgramLoopType type) throws TvCommonException {
        calls.add("programUp");
    }

    public void programDown(EnumProgramLoopType type) throws TvCommonException {
        calls.add("programDown");
    }

    public boolean returnToPreviousProgram() throws TvCommonException {
        calls.add("returnToPreviousProgram");
        return true;
    }

    public void moveProgram(int sourcePosition, int targetPosition) throws TvCommonException {
        calls.add("moveProgram");
    }

    public boolean changeToFirstService(EnumFirstServiceInputType inputType, EnumFirstServiceType serviceType)
            throws TvCommonException {
        calls.add("changeToFirstService");
        return true;
    }

    public boolean changeDtvToManualFirstService(int rfChannel) throws TvCommonException {
        calls.add("changeDtvToManualFirstService");
        return true;
    }

    public boolean changeProgramList() throws TvCommonException {
        calls.add("changeProgramList");
        return true;
    }

    public boolean genMixProgList(boolean flag) throws TvCommonException {
        calls.add("genMixProgList");
        return true;
    }

    public boolean deleteAllMainList() throws TvCommonException {
        calls.add("deleteAllMainList");
        return true;
    }

    public boolean deleteAtvMainList() throws TvCommonException {
        calls.add("deleteAtvMainList");
        return true;
    }

    public boolean deleteDtvMainList() throws TvCommonException {
        calls.add("deleteDtvMainList");
        return true;
    }

    public boolean deleteChannelInformationByRf(short rfChannel) throws TvCommonException {
        calls.add("deleteChannelInformationByRf");
        return true;
    }
}
