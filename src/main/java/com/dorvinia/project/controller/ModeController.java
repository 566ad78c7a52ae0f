/*
 * Exposes endpoints under /api to page, list, look up, add, delete and update Mode records, each
 * delegating to ModeMapper. Results are wrapped in ApiResponse, or in totalResponse when a paged
 * list carries a total count. Every handler catches any exception and answers with code 500.
 * Lookups answer 404 when the mapper returns null, and the parking lookup also answers 404 on an
 * empty list. Deletion takes a comma-separated id string and reports full (200), partial (207) or
 * no (404) success; an update loads the stored record, copies the incoming fields onto it and
 * writes it back.
 */
package com.dorvinia.project.controller;

import com.dorvinia.project.common.ApiResponse;
import com.dorvinia.project.common.totalResponse;
import com.dorvinia.project.entity.Mode;
import com.dorvinia.project.mapper.ModeMapper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"/api"})
@CrossOrigin
public class ModeController {
    // All data access in this controller goes through this injected mapper.
    @Resource
    ModeMapper modeMapper;

    // Page numbers start at 1: the offset is (pageNumber - 1) * pageSize, so page 3 at size 10
    // starts at row 20, and pageNumber 0 gives a negative offset.
    @PostMapping("/AllModepage")
    public totalResponse AllModepage(@RequestParam int pageNumber, @RequestParam int pageSize) {

        try {
            List<Mode> mode = this.modeMapper.FindAllModepage((pageNumber - 1) * pageSize, pageSize);
            // The total counts all modes independently of the page, letting the client compute
            // page count, e.g. 45 modes at size 10 give 5 pages.
            int total = this.modeMapper.countMode();
            // An empty page is still answered with 200; only a null list gives 404.
            return mode != null ? new totalResponse(mode, 200, "查询成功", total) : new totalResponse(null, 404, "未找到该套餐", null);
        } catch (Exception e) {
            e.printStackTrace();
            // On error the exception text goes in the data slot and the fixed text in the message
            // slot.
            return new totalResponse(e.getMessage(), 500, "服务器内部错误", null);
        }
    }

    @PostMapping("/AllMode")
    public ApiResponse AllMode() {
        try {
            List<Mode> mode = this.modeMapper.FindAllMode();
            return mode != null ? new ApiResponse(mode, 200, "查询成功") : new ApiResponse(null, 404, "未找到套餐");
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(e.getMessage(), 500, "服务器内部错误");
        }
    }

    @PostMapping("/FindModeById")
    public ApiResponse FindModeById(@RequestParam("id") Long id) {
        try {
            // The mapper takes the id as a String, so the Long is converted to its decimal text
            // first.
            Mode mode = this.modeMapper.FindModeById(String.valueOf(id));
            return mode != null ? new ApiResponse(mode, 200, "查询成功") : new ApiResponse(null, 404, "未找到品牌信息");
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null, 500, "服务器内部错误：" + e.getMessage());
        }
    }

    @CrossOrigin
    @GetMapping({"/getPid"})
    public ApiResponse FindModeByParkingId(Mode mode) {
        try {
            List<Mode> modes = this.modeMapper.FindModeByParkingId(mode.getParking_id());
            return modes != null && !modes.isEmpty() ? new ApiResponse(modes, 200, "查询成功") : new ApiResponse(null, 404, "未找到品牌信息");
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null, 500, "服务器内部错误：" + e.getMessage());
        }
    }

    @CrossOrigin
    @PostMapping({"/AddMode"})
    public ApiResponse AddMode(@RequestBody Mode mode) {
        try {
            // The body is passed straight to the mapper, and success is reported without
            // inspecting any result from the insert.
            this.modeMapper.addMode(mode);
            return new ApiResponse(null, 200, "添加成功");
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(e.getMessage(), 500, "服务器内部错误");
        }
    }

    @CrossOrigin
    @PostMapping({"/delete_mode"})
    public ApiResponse delete_mode(@RequestBody Map<String, Object> requestBody) {
        try {
            // "ids" must be a String such as "3,7,9"; a missing key or a piece that is not a plain
            // number, such as " 7" with a space, throws and ends in the 500 branch.
            String modeIdsParam = (String)requestBody.get("ids");
            List<String> modeIdStrings = Arrays.asList(modeIdsParam.split(","));
            List<Long> modeIds = modeIdStrings.stream().map(Long::parseLong).collect(Collectors.toList());
            // Each id is deleted on its own, and only the calls whose boolean result is true are
            // counted.
            int deletedCount = 0;
            Iterator<Long> iterator = modeIds.iterator();

            while(iterator.hasNext()) {
                Long modeId = iterator.next();
                boolean isDeleted = this.modeMapper.DeleteModeById(String.valueOf(modeId));
                if (isDeleted) {
                    ++deletedCount;
                }
            }

            // All deleted gives 200, none gives 404 and anything between gives 207; e.g. "3,7,9"
            // with 7 absent deletes 2 of 3 and answers 207, and a repeated id such as "3,3" can
            // also end at 207.
            if (deletedCount == modeIds.size()) {
                return new ApiResponse(null, 200, "删除成功");
            } else {
                return deletedCount == 0 ? new ApiResponse(null, 404, "未找到信息") : new ApiResponse(null, 207, "部分删除成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null, 500, "服务器内部错误");
        }
    }

    @PostMapping({"/upmodeinfo"})
    public ApiResponse updateMode(@RequestBody Mode mode) {
        System.out.println(mode.getModeId());
        System.out.println("-------------------------------");

        try {
            // Each setter below overwrites the loaded object's field with the incoming value,
            // nulls included, before update writes that object.
            Mode existingModeinfo = this.modeMapper.ModeId(mode.getModeId());
            System.out.println(existingModeinfo);
            System.out.println(mode.getModeId());
            if (existingModeinfo != null) {
                existingModeinfo.setBetMoney(mode.getBetMoney());
                existingModeinfo.setDescription(mode.getDescription());
                existingModeinfo.setDayMoney(mode.getDayMoney());
                existingModeinfo.setHourMoney(mode.getHourMoney());
                existingModeinfo.setModeId(mode.getModeId());
                existingModeinfo.setMonthMoney(mode.getMonthMoney());
                existingModeinfo.setParking_id(mode.getParking_id());
                existingModeinfo.setModeName(mode.getModeName());
                existingModeinfo.setModeImg(mode.getModeImg());
                existingModeinfo.setModeNum(mode.getModeNum());
                this.modeMapper.update(existingModeinfo);
                return new ApiResponse(null, 200, "品牌信息更新成功");
            } else {
                return new ApiResponse(null, 404, "品牌不存在");
            }
        } catch (Exception e) {
            // Unlike the other handlers, this one prints no stack trace; the exception text is
            // only returned to the caller.
            return new ApiResponse(e.getMessage(), 500, "更新品牌信息发生异常");
        }
    }
}
