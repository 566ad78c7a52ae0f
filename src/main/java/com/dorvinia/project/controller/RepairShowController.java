/*
 * Manages repair records under /api and keeps the repaired car's status in step with them. Adding
 * a repair inserts it and then marks its car as under repair. Updating copies money, reason and
 * status onto the stored record, saves it, then marks the car available for status 1 or under
 * repair for status 0. Listing and comma-separated batch deletion call only the mapper's repair
 * methods and make no car-status call. Every handler turns exceptions into a 500 code in the
 * ApiResponse body.
 */
package com.dorvinia.project.controller;

import com.dorvinia.project.common.ApiResponse;
import com.dorvinia.project.entity.Repair;
import com.dorvinia.project.mapper.RepairShowMapper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
@CrossOrigin
public class RepairShowController {

    @Resource
    RepairShowMapper repairShowMapper;

    @PostMapping("/AllRepair")
    public ApiResponse AllRepair() {
        try {
            // Only a null list yields 404. An empty list is returned as a 200 success.
            List<Repair> repair = repairShowMapper.FindAllRepair();
            if (repair != null) {
                return new ApiResponse(repair, 200, "查询成功");
            } else {
                return new ApiResponse(null, 404, "未找到车辆");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null, 500, "服务器内部错误：" + e.getMessage());
        }
    }


    @PostMapping("/AddRepair")
    public ApiResponse addRepair(@RequestBody Repair repair) {
        try {
            // 添加维修信息
            repairShowMapper.addRepair(repair);
            // The repair is stored before the car status changes, and the car is taken from the
            // request's carId. An exception from either call gives the 500 response.
            repairShowMapper.updateCarStatusToRepair(repair.getCarId()); // 更新车辆状态为维修中
            return new ApiResponse(null, 200, "维修信息添加成功");
        } catch (Exception e) {
            // 处理异常
            e.printStackTrace();
            return new ApiResponse( null,500, "服务器内部错误");
        }
    }

    @CrossOrigin
    @PostMapping("/delete_repair")
    public ApiResponse delete_repairs(@RequestBody Map<String, Object> requestBody) {
        try {
            // The key here is "repairIds", not "ids" as in the parking delete. The comma-separated
            // format, parsing and failure behaviour are the same.
            String repairIdsParam = (String) requestBody.get("repairIds");
            List<String> repairIdStrings = Arrays.asList(repairIdsParam.split(","));
            List<Long> repairIds = repairIdStrings.stream().map(Long::parseLong).collect(Collectors.toList());
            int deletedCount = 0;
            for (Long repairId : repairIds) {
                boolean isDeleted = repairShowMapper.DeleteRepairById(String.valueOf(repairId));
                if (isDeleted) {
                    deletedCount++;
                }
            }
            // For "4,5": both deleted gives 200, neither gives 404, one gives 207.
            if (deletedCount == repairIds.size()) {
                return new ApiResponse( null,200, "删除成功");
            } else if (deletedCount == 0) {
                return new ApiResponse( null,404, "未找到维修信息");
            } else {
                return new ApiResponse( null,207, "部分维修信息删除成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse( e.getMessage(), 500, "服务器内部错误");
        }
    }



    // 定义接口用于更新数据
    @PostMapping("/uprepair")
    public ApiResponse updateRepair(@RequestBody Repair repair) {
        try {

            // 使用repair对象获取repairId
            int repairId = repair.getRepairId();
            System.out.println(repairId);
            // 查询要更新的维修信息
            Repair existingRepairinfo = repairShowMapper.FindRepairById(String.valueOf(repairId));
            System.out.println(existingRepairinfo);
            if (existingRepairinfo != null) {
                // 更新维修信息
                existingRepairinfo.setRepairMoney(repair.getRepairMoney());
                existingRepairinfo.setRepairReason(repair.getRepairReason());
                existingRepairinfo.setRepairStatus(repair.getRepairStatus());
                // 保存更新后的维修信息
                repairShowMapper.update(existingRepairinfo);

                // The car to change comes from the request's carId and the branch from the
                // request's status, not from the stored record. Status values other than 0 and 1
                // save the repair but leave the car untouched.
                if (repair.getRepairStatus() == 1) { // 如果维修状态为1，更新车辆状态为可用
                    repairShowMapper.updateCarStatusToAvailable(repair.getCarId());
                    System.out.println("-----------------");
                    System.out.println(repair.getRepairStatus());
                    System.out.println(repair.getRepairStatus());
                    System.out.println(repair.getRepairStatus());
                    System.out.println(repair.getRepairStatus());
                }
                    // This check is independent of the one above, but both cannot match, so at
                    // most one car-status update runs.
                    if (repair.getRepairStatus() == 0) { // 如果维修状态为0，更新车辆状态为维修中
                        repairShowMapper.updateCarStatusToRepair(repair.getCarId());
                        System.out.println("0000000000000000000");
                        System.out.println(repair.getRepairStatus());
                        System.out.println(repair.getRepairStatus());
                        System.out.println(repair.getRepairStatus());
                        System.out.println(repair.getRepairStatus());
                    }
                return new ApiResponse( null,200, "维修信息更新成功");


            } else {
                return new ApiResponse(null, 404, "车辆不存在");
            }
        } catch (Exception e) {
            // No stack trace is printed here; the exception message is returned in the data field.
            return new ApiResponse(e.getMessage(), 500, "更新车辆信息发生异常");
        }
    }
}
